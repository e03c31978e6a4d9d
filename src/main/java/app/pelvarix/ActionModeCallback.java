/*
 * Drives the contextual action bar for the fragment's selected images, while the fragment holds
 * all state. On creation it registers the fragment's back-press callback with the activity, and
 * each menu click is routed to the matching fragment action. When visibility changes, it clears
 * the selection if visible is true, drops the fragment's controller reference, fires a back press
 * and resets the touch listener's selection state. The order matters: the controller field is
 * nulled before the back press is dispatched.
 */
package app.pelvarix;

import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.app.imageviewer.R;

import app.cab.ActionModeController;
import app.ui.touch.TouchAttacher;
import kotlin.jvm.internal.Intrinsics;

public final class ActionModeCallback implements ActionModeController.Callback {
    public final ImagesInDirFragment fragment;

    public ActionModeCallback(ImagesInDirFragment fragment, int theme) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionModeController cab, Menu menu) {
        OnBackPressedDispatcher onBackPressedDispatcher;
        Intrinsics.checkNotNullParameter(cab, "cab");
        Intrinsics.checkNotNullParameter(menu, "menu");
        ComponentActivity activity = this.fragment.getActivity();
        // Registering with the fragment as lifecycle owner means the dispatcher removes the
        // callback when the fragment is destroyed.
        if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
            onBackPressedDispatcher.addCallback(this.fragment, this.fragment.createBackPressedCallback());
        }
        return true;
    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Ids not listed here do nothing but are still reported as handled by the final return
        // true.
        switch (item.getItemId()) {
            case R.id.cab_delete:
                this.fragment.confirmDelete();
                break;
            case R.id.cab_edit:
                this.fragment.openContainingFolder();
                break;
            case R.id.cab_hide:
                // true hides the selected files; the cab_unhide case below passes false to reveal
                // them.
                this.fragment.confirmHide(true);
                break;
            case R.id.cab_open_with:
                this.fragment.openWith();
                break;
            case R.id.cab_properties:
                this.fragment.showPathProperties();
                break;
            case R.id.cab_rename:
                this.fragment.renameSelectedFile();
                break;
            case R.id.cab_select_all:
                ImagesInDirFragment imagesInDirFragment = this.fragment;
                ImageAdapter imageAdapter = imagesInDirFragment.getAdapter();
                if (imageAdapter != null) {
                    imageAdapter.selectAll();
                }
                // Runs even when there is no adapter, so the action menu is refreshed either way.
                imagesInDirFragment.updateActionMenu();
                break;
            case R.id.cab_set_as:
                this.fragment.setAs();
                break;
            case R.id.cab_share:
                this.fragment.shareSelectedImages();
                break;
            case R.id.cab_unhide:
                this.fragment.confirmHide(false);
                break;
        }
        return true;
    }

    @Override
    public boolean onVisibilityChanged(ActionModeController cab, boolean visible) {
        OnBackPressedDispatcher onBackPressedDispatcher;
        Intrinsics.checkNotNullParameter(cab, "cab");
        // Only the adapter selection depends on visible; the teardown below runs for both values.
        if (visible) {
            ImageAdapter imageAdapter = this.fragment.getAdapter();
            if (imageAdapter != null) {
                imageAdapter.deselectAll();
            }
        }
        // A null controller is what SelectionCleanupAction, SelectionFinishAction and
        // SelectionTextHandler check before calling finish, so they skip it once this has run.
        this.fragment.actionModeController = null;
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
            // Dispatches a back press, which can reach the callback registered in
            // onCreateActionMode.
            onBackPressedDispatcher.onBackPressed();
        }
        TouchAttacher touchListener = this.fragment.touchListener;
        // touchListener must be set by this point; if not, a Kotlin uninitialized-property
        // exception is thrown and the touch reset never runs.
        if (touchListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("touchListener");
            throw null;
        }
        // Passes false with position -1 to reset the touch listener's selection handling.
        touchListener.handleSelection(false, -1);
        return true;
    }
}
