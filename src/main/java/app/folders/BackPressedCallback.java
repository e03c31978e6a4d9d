package app.folders;

import androidx.activity.OnBackPressedCallback;

import app.cab.ActionModeController;

/**
 * Removes itself after one back press. If the bar exists but is not destroyed, that press first
 * destroys it.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final FolderListFragment viewModel;

    @Override
    public void handleOnBackPressed() {
        ActionModeController cab = this.viewModel.cabHelper;
        if (cab != null) {
            if (!cab.isDestroyed()) {
                ActionModeController current = this.viewModel.cabHelper;
                if (current != null) {
                    current.destroy();
                }
            }
        }

        this.remove();
    }

    public BackPressedCallback(FolderListFragment fragment, boolean enabled) {
        super(enabled);
        this.viewModel = fragment;
    }
}
