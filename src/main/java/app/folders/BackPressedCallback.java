package app.folders;

import androidx.activity.OnBackPressedCallback;

import app.cab.ActionModeController;

/**
 * Removes itself after one back press. If the bar exists but is not destroyed, that press first
 * destroys it.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final FolderListFragment fragment;

    @Override
    public void handleOnBackPressed() {
        ActionModeController cab = this.fragment.actionMode;
        if (cab != null) {
            if (!cab.isDestroyed()) {
                ActionModeController current = this.fragment.actionMode;
                if (current != null) {
                    current.destroy();
                }
            }
        }

        this.remove();
    }

    public BackPressedCallback(FolderListFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }
}
