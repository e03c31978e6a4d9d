package app.folders;

import androidx.activity.OnBackPressedCallback;

import app.cab.ActionModeController;

/**
 * Removes itself after one back press. If the bar exists but is not showing, that press first
 * invalidates it.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final FolderListFragment fragment;

    @Override
    public void handleOnBackPressed() {
        ActionModeController cab = this.fragment.actionMode;
        if (cab != null) {
            if (!cab.isShowing()) {
                ActionModeController current = this.fragment.actionMode;
                if (current != null) {
                    current.invalidate();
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
