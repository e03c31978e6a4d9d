package app.folders.picker;

import androidx.activity.OnBackPressedCallback;

import app.cab.ActionModeController;

public final class BackPressCallback extends OnBackPressedCallback {
    public final AddFoldersFragment $fragment;

    public BackPressCallback(AddFoldersFragment addFoldersFragment, boolean enabled) {
        super(enabled);
        this.$fragment = addFoldersFragment;
    }

    @Override
    public void handleOnBackPressed() {
        ActionModeController actionModeController = this.$fragment.actionMode;
        if (actionModeController != null && !actionModeController.isDestroyed()) {
            ActionModeController actionModeController2 = this.$fragment.actionMode;
            if (actionModeController2 != null) {
                actionModeController2.destroy();
            }
        }
        // Removes itself after one use, so later back presses reach the next handler.
        remove();
    }
}
