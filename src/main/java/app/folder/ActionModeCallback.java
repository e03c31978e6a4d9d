/*
 * Drives ImagesFragment's contextual action bar. Creating the bar enables the fragment's back
 * callback. Each menu item hands off to a static fragment helper or to the adapter. A visibility
 * change clears the selection when asked and always resets the fragment's actionMode, back
 * callback and touch-listener selection state. Those three fragment fields are shared state that
 * this callback writes directly.
 */
package app.folder;

import android.view.Menu;
import android.view.MenuItem;

import app.cab.ActionModeController;
import app.core.ui.adapter.BaseAdapter;

import com.app.imageviewer.R;
import kotlin.jvm.internal.Intrinsics;


public final class ActionModeCallback implements ActionModeController.Callback {
  
  public final ImagesFragment fragment;
  
  public ActionModeCallback(ImagesFragment fragment, int style) {
    this.fragment = fragment;
  }
  
  @Override
  public boolean onCreateActionMode(ActionModeController actionModeController, Menu menu) {
    Intrinsics.checkNotNullParameter(actionModeController, "cab");
    Intrinsics.checkNotNullParameter(menu, "menu");
    // The back callback is enabled only between creation and the visibility change that turns it
    // off again.
    fragment.backCallback.setEnabled(true);
    return true;
  }
  @Override
  public boolean onMenuItemClicked(MenuItem menuItem) {
    Intrinsics.checkNotNullParameter(menuItem, "item");
    switch (menuItem.getItemId()) {
      case R.id.cab_rename:
        ImagesFragment.showRenameDialog(this.fragment);
        break;
      case R.id.cab_delete:
        ImagesFragment.confirmDelete(this.fragment);
        break;
      case R.id.cab_pin:
        ImagesFragment.updatePins(this.fragment, true);
        break;
      case R.id.cab_unpin:
        ImagesFragment.updatePins(this.fragment, false);
        break;
      case R.id.cab_exclude:
        ImagesFragment.confirmExclude(this.fragment);
        break;
      case R.id.cab_hide:
        ImagesFragment.showHideFolderDialog(this.fragment, true);
        break;
      case R.id.cab_unhide:
        ImagesFragment.showHideFolderDialog(this.fragment, false);
        break;
      case R.id.cab_select_all:
        FolderListAdapter adapter = this.fragment.getAdapter();
        if (adapter != null) {
          adapter.selectAll();
        }
        // The menu is refreshed after selecting all, so items that depend on the selection match
        // the new state, even when the adapter is null.
        this.fragment.updateCabMenu();
        break;
      case R.id.cab_properties:
        ImagesFragment.showProperties(this.fragment);
        break;
    }
    // Returns true for every item id, including ids that no case matches.
    return true;
  }

  @Override
  public boolean onVisibilityChanged(ActionModeController actionModeController, boolean clearSelection) {
    Intrinsics.checkNotNullParameter(actionModeController, "cab");
    // Selection is cleared only when clearSelection is true, but the remaining state is reset
    // either way.
    if (clearSelection) {
      final BaseAdapter adapter = this.fragment.getAdapter();
      if (adapter != null) {
        adapter.clearSelection();
      }
    }
    // Dropping the reference lets the fragment know no action mode is active.
    this.fragment.actionMode = null;
    this.fragment.backCallback.setEnabled(false);
    this.fragment.touchListener.handleSelection(false, -1);
    return true;
  }
}
