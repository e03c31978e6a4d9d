/*
 * Back-press handler that destroys a live action mode on the fragment and then unregisters itself,
 * so it handles at most one back press.
 */
package app.folders.picker;

import androidx.activity.OnBackPressedCallback;

import app.cab.ActionModeController;

public final class BackPressCallback extends OnBackPressedCallback {
    public final AddFoldersFragment fragment;

    public BackPressCallback(AddFoldersFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        ActionModeController actionModeController = this.fragment.actionMode;
        if (actionModeController != null && !actionModeController.isDestroyed()) {
            ActionModeController current = this.fragment.actionMode;
            if (current != null) {
                current.destroy();
            }
        }
        // Removed even when no live action mode was found, so later back presses reach other
        // handlers.
        remove();
    }
}
