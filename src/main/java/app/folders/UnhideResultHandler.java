/*
 * Success callback for the unhide. It receives how many of the captured selectedItems were
 * unhidden and picks one of three outcomes by comparing that count with the selection size. In
 * every outcome the action bar is finished afterwards.
 */
package app.folders;

import androidx.appcompat.app.AppCompatActivity;

import com.app.imageviewer.R;

import java.util.ArrayList;

import app.cab.ActionModeController;
import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnhideResultHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final FolderListFragment fragment;
    public final ArrayList selectedItems;

    @Override
    public Unit invoke(Integer count) {
        int unhidden = count;
        // All unhidden, for example 4 of 4: the rows are removed from the list in place and
        // nothing is reloaded.
        if (this.selectedItems.size() == unhidden) {
            AppCompatActivity host = this.fragment.getHostActivity();
            if (host != null) {
                Extensions.showToast(host, R.string.selected_files_unhidden, unhidden);
            }

            FolderAdapter adapter = (FolderAdapter) this.fragment.getAdapter();
            if (adapter != null) {
                ArrayList items = this.selectedItems;
                // removeAll runs only on a non-empty list. selectedCount is reset by hand and
                // notifyDataSetChanged redraws every row, since several rows may go at once.
                if (adapter.getItemCount() != 0) {
                    adapter.items.removeAll(items);
                    adapter.selectedCount = 0;
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (unhidden > 0 && unhidden < this.selectedItems.size()) {
            AppCompatActivity host = this.fragment.getHostActivity();
            if (host != null) {
                Extensions.showToast(host, R.string.some_selected_files_unhidden, unhidden, this.selectedItems.size() - unhidden);
            }

            this.fragment.loadData();
        } else {
            AppCompatActivity host = this.fragment.getHostActivity();
            if (host != null) {
                Extensions.showToast(host, R.string.selected_files_unhidden_failed, unhidden);
            }
        }

        ActionModeController cab = this.fragment.actionMode;
        if (cab != null) {
            cab.finish(true);
        }

        return Unit.INSTANCE;
    }

    public UnhideResultHandler(FolderListFragment fragment, ArrayList selectedItems) {
        super(1);
        this.fragment = fragment;
        this.selectedItems = selectedItems;
    }
}
