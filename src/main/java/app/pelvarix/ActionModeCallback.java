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
    public final ImagesInDirFragment this$0;

    public ActionModeCallback(ImagesInDirFragment imagesInDirFragment, int id) {
        this.this$0 = imagesInDirFragment;
    }

    @Override
    public boolean onCreateActionMode(ActionModeController cab, Menu menu) {
        OnBackPressedDispatcher onBackPressedDispatcher;
        Intrinsics.checkNotNullParameter(cab, "cab");
        Intrinsics.checkNotNullParameter(menu, "menu");
        ComponentActivity activity = this.this$0.getActivity();
        if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
            onBackPressedDispatcher.addCallback(this.this$0, this.this$0.createBackPressedCallback());
        }
        return true;
    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case R.id.cab_delete:
                this.this$0.confirmDelete();
                break;
            case R.id.cab_edit:
                this.this$0.openContainingFolder();
                break;
            case R.id.cab_hide:
                this.this$0.confirmHide(true);
                break;
            case R.id.cab_open_with:
                this.this$0.openWith();
                break;
            case R.id.cab_properties:
                this.this$0.showPathProperties();
                break;
            case R.id.cab_rename:
                this.this$0.renameSelectedFile();
                break;
            case R.id.cab_select_all:
                ImagesInDirFragment imagesInDirFragment = this.this$0;
                ImageAdapter imageAdapter = imagesInDirFragment.getAdapter();
                if (imageAdapter != null) {
                    imageAdapter.selectAll();
                }
                // The menu is refreshed after select-all, since visible actions may depend on how
                // many items are selected.
                imagesInDirFragment.updateActionMenu();
                break;
            case R.id.cab_set_as:
                this.this$0.setAs();
                break;
            case R.id.cab_share:
                this.this$0.shareSelectedImages();
                break;
            case R.id.cab_unhide:
                this.this$0.confirmHide(false);
                break;
        }
        return true;
    }

    @Override
    public boolean onVisibilityChanged(ActionModeController cab, boolean visible) {
        OnBackPressedDispatcher onBackPressedDispatcher;
        Intrinsics.checkNotNullParameter(cab, "cab");
        if (visible) {
            ImageAdapter imageAdapter = this.this$0.getAdapter();
            if (imageAdapter != null) {
                imageAdapter.deselectAll();
            }
        }
        this.this$0.actionModeController = null;
        ComponentActivity activity = this.this$0.getActivity();
        if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
            onBackPressedDispatcher.onBackPressed();
        }
        // The touch listener must be set before action mode can end; a null value raises the
        // uninitialized-property error.
        TouchAttacher touchListener = this.this$0.touchListener;
        if (touchListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("touchListener");
            throw null;
        }
        // Passing -1 means no anchor position for drag selection.
        touchListener.handleSelection(false, -1);
        return true;
    }
}
