/*
 * Error callback for the FolderListFragment unhide, taking the Throwable as its only argument.
 */
package app.folders;

import androidx.appcompat.app.AppCompatActivity;

import com.app.imageviewer.R;

import app.cab.ActionModeController;
import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a failure message when unhiding throws and closes the bar and the selection; the Throwable
 * itself is ignored.
 */
public final class UnhideFailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final FolderListFragment fragment;

    @Override
    public Unit invoke(Throwable it) {
        AppCompatActivity host = this.fragment.getHostActivity();
        if (host != null) {
            // The toast is skipped when the fragment has no host activity.
            Extensions.toast(host, R.string.selected_files_unhidden_failed);
        }

        ActionModeController cab = this.fragment.actionMode;
        if (cab != null) {
            // The bar is closed whether or not the toast was shown. finish(true) matches the call
            // in UnhideResultHandler, so success and failure close the bar the same way.
            cab.finish(true);
        }

        return Unit.INSTANCE;
    }

    public UnhideFailureHandler(FolderListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
