/*
 * Action-mode callback that ties the AddFoldersFragment contextual bar to the activity's back
 * button. Creating the mode registers a back callback owned by the fragment. Hiding the mode can
 * clear the adapter's selection, then drops the fragment's action mode reference and dispatches a
 * back press. The remove menu item deletes the selected folders through the fragment.
 */
package app.folders.picker;

import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import app.cab.ActionModeController;

import com.app.imageviewer.R;

public final class ActionModeCallback implements ActionModeController.Callback {
    public final AddFoldersFragment fragment;

    public ActionModeCallback(AddFoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onVisibilityChanged(ActionModeController actionModeController, boolean clearSelection) {
        if (clearSelection) {
            FolderAdapter folderAdapter = (FolderAdapter) this.fragment.getAdapter();
            if (folderAdapter != null) {
                folderAdapter.clearSelection();
            }
        }
        AddFoldersFragment fragment = this.fragment;
        // Nulled before the back press, so BackPressCallback finds no action mode, skips destroy
        // and goes straight to remove().
        fragment.actionMode = null;
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Dispatches a back press so the callback added in onCreateActionMode runs and then
                // removes itself.
                dispatcher.onBackPressed();
            }
        }
        return true;
    }

    @Override
    public boolean onMenuItemClicked(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.cab_remove) {
            AddFoldersFragment.removeSelected(this.fragment);
        }
        // Returns true for every item, so a click is reported as handled even when it is not
        // cab_remove.
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionModeController actionModeController, Menu menu) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                AddFoldersFragment fragment = this.fragment;
                // Registered with the fragment as lifecycle owner, so the dispatcher also drops
                // this callback once the fragment is destroyed.
                dispatcher.addCallback(fragment, AddFoldersFragment.createBackCallback(fragment));
            }
        }
        return true;
    }
}
