package com.livinglifetechway.quickpermissions_kotlin.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the QuickPermissions-Kotlin permission helper (not served here): one pending
 * request, the permissions it asks for, the prompts' texts and the work to run once granted.
 */
public class QuickPermissionsRequest {
    public final String[] permissions;
    public final String rationaleMessage;
    public final String permanentlyDeniedMessage;
    public final Function0<Unit> target;

    public QuickPermissionsRequest(String[] permissions, String rationaleMessage, String permanentlyDeniedMessage, Function0<Unit> target) {
        this.permissions = permissions;
        this.rationaleMessage = rationaleMessage;
        this.permanentlyDeniedMessage = permanentlyDeniedMessage;
        this.target = target;
    }
}
