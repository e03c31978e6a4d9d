package com.livinglifetechway.quickpermissions_kotlin.util;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.dialog.AlertDialogWrapper;
import unnamed.ConfirmPrompt;
import unnamed.SettingsPrompt;

/**
 * Stand-in for the QuickPermissions-Kotlin permission helper (not served here). runWithPermissions
 * runs the work at once when every permission is held; otherwise a headless fragment asks for
 * them. Denied, it offers to try again or cancel (ConfirmPrompt); denied for good, it offers the
 * app's settings page or cancel (SettingsPrompt). Back from settings, it checks again.
 */
public class PermissionCheckerFragment extends Fragment {
    private static final String TAG = "QuickPermissionsKotlin";
    private static final int REQUEST_PERMISSIONS = 198;
    private static final int REQUEST_SETTINGS = 199;
    public QuickPermissionsRequest quickPermissionsRequest;

    public static void runWithPermissions(AppCompatActivity activity, QuickPermissionsRequest request) {
        if (allGranted(activity, request.permissions)) {
            request.target.invoke();
            return;
        }
        PermissionCheckerFragment fragment = new PermissionCheckerFragment();
        fragment.quickPermissionsRequest = request;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissionsFromUser();
    }

    private static boolean allGranted(android.content.Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissionsFromUser() {
        if (quickPermissionsRequest != null) {
            requestPermissions(quickPermissionsRequest.permissions, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS || quickPermissionsRequest == null) {
            return;
        }
        if (grantResults.length > 0 && allGranted(requireContext(), quickPermissionsRequest.permissions)) {
            grantedFlow();
            return;
        }
        boolean canAskAgain = false;
        for (String permission : quickPermissionsRequest.permissions) {
            canAskAgain |= shouldShowRequestPermissionRationale(permission);
        }
        AlertDialogWrapper dialog = new AlertDialogWrapper(requireContext());
        if (canAskAgain) {
            new ConfirmPrompt(this, quickPermissionsRequest.rationaleMessage).invoke(dialog);
        } else {
            new SettingsPrompt(this, quickPermissionsRequest.permanentlyDeniedMessage).invoke(dialog);
        }
        dialog.builder.setCancelable(false).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode == REQUEST_SETTINGS && quickPermissionsRequest != null) {
            if (allGranted(requireContext(), quickPermissionsRequest.permissions)) {
                grantedFlow();
            } else {
                requestPermissionsFromUser();
            }
        }
    }

    private void grantedFlow() {
        QuickPermissionsRequest request = quickPermissionsRequest;
        clean();
        request.target.invoke();
    }

    /** Ends the request: the fragment leaves and nothing more is asked. */
    public void clean() {
        quickPermissionsRequest = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
