/*
 * RxJava completion action that closes the fragment's action mode, if one is open, and then
 * reloads the fragment's data.
 */
package app.pelvarix;

import app.cab.ActionModeController;
import io.reactivex.functions.Action;

public final class SelectionCleanupAction implements Action {
    public final ImagesInDirFragment fragment;

    public SelectionCleanupAction(ImagesInDirFragment fragment, boolean hide) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ActionModeController controller = this.fragment.actionModeController;
        if (controller != null) {
            controller.finish(false);
        }
        this.fragment.loadData();
    }
}
