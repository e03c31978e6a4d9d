/*
 * Runs as a dialog button callback that ignores the DialogInterface it receives and acts on the
 * PermissionCheckerFragment held by the prompt. Kind 0 starts the system's application-details
 * settings screen for this package, but only while the fragment still has a request; kind 1 calls
 * clean on the fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.livinglifetechway.quickpermissions_kotlin.util.PermissionCheckerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog callback whose prompt must be a SettingsPrompt; kind 0 opens this app's system settings
 * page, kind 1 cleans up.
 */
public final class OpenSettingsAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final Object prompt;
    public final int kind;

    @Override
    public final Unit invoke(DialogInterface it) {
        switch (kind) {
            case 0: {
                PermissionCheckerFragment fragment = ((SettingsPrompt)this.prompt).fragment;
                // A null request means the permission request flow has already finished, so opening
                // settings is skipped and only logged.
                if (fragment.quickPermissionsRequest != null) {
                    Activity activity = fragment.getActivity();
                    // The package name comes from the fragment's activity; if getActivity returns
                    // null, null is passed as the scheme-specific part of the package URI.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity != null ? activity.getPackageName() : null, null));
                    // Started for a result with request code 199, so whatever handles the result
                    // must check for that same code.
                    fragment.startActivityForResult(intent, 199);
                } else {
                    Log.w("QuickPermissionsKotlin", "openAppSettings: " +
                            "QuickPermissionsRequest has already completed its flow." +
                            " Cannot open app settings");
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ((SettingsPrompt)this.prompt).fragment.clean();
                return Unit.INSTANCE;
            }
            default: {
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        }
    }

    public OpenSettingsAction(int kind, Object prompt) {
        super(1);
        this.kind = kind;
        this.prompt = prompt;
    }
}
