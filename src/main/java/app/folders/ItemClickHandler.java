/*
 * Tap listener for the FolderListFragment list. A tap changes the selection only while the
 * fragment holds an action bar that is not destroyed; otherwise it does nothing.
 */
package app.folders;

import android.view.View;

import app.cab.ActionModeController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function2<View, Integer, Unit> {
    public final FolderListFragment fragment;

    @Override
    public Unit invoke(View view, Integer position) {
        int index = position;
        FolderListFragment fragment = this.fragment;
        ActionModeController cab = fragment.actionMode;
        if (cab != null) {
            if (!cab.isDestroyed()) {
                FolderAdapter adapter = (FolderAdapter) fragment.getAdapter();
                if (adapter != null) {
                    FolderAdapter itemsAdapter = (FolderAdapter) fragment.getAdapter();
                    // The position must be a valid index into the adapter's items, since the item
                    // is read directly from that list.
                    adapter.clickItem(itemsAdapter != null ? (FolderItem) itemsAdapter.items.get(index) : null, index);
                }

                // The title is refreshed even if no adapter was found.
                fragment.updateCabTitle();
            }
        }

        return Unit.INSTANCE;
    }

    public ItemClickHandler(FolderListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
