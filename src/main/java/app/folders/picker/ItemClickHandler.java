/*
 * Tap handler for the folder picker list that toggles the tapped item's selection while an action
 * mode is live. It reads the fragment's FolderAdapter and passes toggle the item at the tapped
 * index together with that index. It then refreshes the action bar title through updateCabTitle so
 * the shown count follows the change.
 */
package app.folders.picker;

import android.view.View;

import app.cab.ActionModeController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function2<View, Integer, Unit> {
    public final AddFoldersFragment fragment;

    public ItemClickHandler(AddFoldersFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view, Integer position) {
        int index = position.intValue();
        AddFoldersFragment fragment = this.fragment;
        ActionModeController actionModeController = fragment.actionMode;
        // Taps only toggle while an action mode exists and isDestroyed is false; a null action mode
        // means taps do nothing.
        if (actionModeController != null && !actionModeController.isDestroyed()) {
            FolderAdapter folderAdapter = (FolderAdapter) fragment.getAdapter();
            if (folderAdapter != null) {
                FolderAdapter itemAdapter = (FolderAdapter) fragment.getAdapter();
                // The position must lie inside the adapter's items, or the lookup fails before
                // toggle runs.
                folderAdapter.toggle(itemAdapter != null ? (ExcludedFolder) itemAdapter.items.get(index) : null, index);
            }
            fragment.updateCabTitle();
        }
        return Unit.INSTANCE;
    }
}
