/*
 * Connects the contextual action bar of FolderListFragment to its list. When the bar is created it
 * registers a back-press callback. Its menu's unhide item starts the unhide. When the bar closes
 * it may clear the selection, then drops the fragment's bar reference and sends a back press.
 */
package app.folders;

import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.app.imageviewer.R;

import app.cab.ActionModeController;

public final class CabCallback implements ActionModeController.Callback {
    public final FolderListFragment fragment;

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cab_unhide:
                FolderListFragment.unhideSelected(this.fragment);
                break;
            default:
        }

        // Every item is reported as handled, including unmatched ones.
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionModeController cab, Menu menu) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                FolderListFragment fragment = this.fragment;
                // The callback is tied to the fragment's lifecycle, and a new one is added each
                // time a bar is created.
                dispatcher.addCallback(fragment, FolderListFragment.createBackPressedCallback(fragment));
            }
        }

        return true;
    }

    @Override
    public boolean onVisibilityChanged(ActionModeController cab, boolean clearSelection) {
        // The selection is cleared only when clearSelection is set; other closes keep it.
        if (clearSelection) {
            FolderAdapter adapter = (FolderAdapter) this.fragment.getAdapter();
            if (adapter != null) {
                adapter.clearSelection();
            }
        }

        FolderListFragment fragment = this.fragment;
        // actionMode is cleared before the back press below. A BackPressedCallback that receives
        // that press then finds no bar, skips destroy and only removes itself.
        fragment.actionMode = null;
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }

        return true;
    }

    /**
     * style is not used.
     */
    public CabCallback(FolderListFragment fragment, int style) {
        this.fragment = fragment;
    }
}
