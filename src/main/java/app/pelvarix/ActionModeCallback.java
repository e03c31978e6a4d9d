package app.pelvarix;

import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.app.imageviewer.R;

import app.cab.ActionModeController;
import app.recycler.dragselect.DragSelectTouchListener;
import n.l.c.i_2;

public final class ActionModeCallback implements ActionModeController.Callback {
    public final ImagesInDirFragment this$0;

    public ActionModeCallback(ImagesInDirFragment imagesInDirFragment, int id) {
        this.this$0 = imagesInDirFragment;
    }

    @Override
    public boolean onCreateActionMode(ActionModeController cab, Menu menu) {
        OnBackPressedDispatcher onBackPressedDispatcher;
        i_2.e(cab, "cab");
        i_2.e(menu, "menu");
        ComponentActivity activity = this.this$0.m();
        if (activity != null && (onBackPressedDispatcher = activity.h_2) != null) {
            onBackPressedDispatcher.a(this.this$0, ImagesInDirFragment.access$createSelectionCallback(this.this$0));
        }
        return true;
    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        i_2.e(item, "item");
        switch (item.getItemId()) {
            case R.id.cab_delete:
                ImagesInDirFragment.access$confirmDelete(this.this$0);
                break;
            case R.id.cab_edit:
                ImagesInDirFragment.access$openContainingFolder(this.this$0);
                break;
            case R.id.cab_hide:
                ImagesInDirFragment.access$confirmHide(this.this$0, true);
                break;
            case R.id.cab_open_with:
                // Note that the open-with menu item routes to the selected-file handler named
                // here, not to an open-with handler.
                ImagesInDirFragment.access$deleteSelectedFile(this.this$0);
                break;
            case R.id.cab_properties:
                ImagesInDirFragment.access$showProperties(this.this$0);
                break;
            case R.id.cab_rename:
                ImagesInDirFragment.access$renameSelectedFile(this.this$0);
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
                ImagesInDirFragment.access$setAs(this.this$0);
                break;
            case R.id.cab_share:
                ImagesInDirFragment.access$shareSelectedImages(this.this$0);
                break;
            case R.id.cab_unhide:
                ImagesInDirFragment.access$confirmHide(this.this$0, false);
                break;
        }
        return true;
    }

    @Override
    public boolean onVisibilityChanged(ActionModeController cab, boolean visible) {
        OnBackPressedDispatcher onBackPressedDispatcher;
        i_2.e(cab, "cab");
        if (visible) {
            ImageAdapter imageAdapter = this.this$0.getAdapter();
            if (imageAdapter != null) {
                imageAdapter.deselectAll();
            }
        }
        this.this$0.actionModeController = null;
        ComponentActivity activity = this.this$0.m();
        if (activity != null && (onBackPressedDispatcher = activity.h_2) != null) {
            onBackPressedDispatcher.b();
        }
        // The touch listener must be set before action mode can end; a null value raises the
        // uninitialized-property error.
        DragSelectTouchListener touchListener = this.this$0.touchListener;
        if (touchListener == null) {
            i_2.k("touchListener");
            throw null;
        }
        // Passing -1 means no anchor position for drag selection.
        touchListener.setIsActive(false, -1);
        return true;
    }
}
