/*
 * List adapter for excluded folders. Rows are drawn by an ExcludedFolderAdapter delegate added in
 * the constructor. Its taps pass through ClickForwarder, so a null click listener is tolerated.
 * The adapter also gives the fast scroller a section label for each row.
 */
package app.folders.picker;

import android.view.View;

import com.l4digital.fastscroll.FastScroller;

import app.core.ui.adapter.BaseAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FolderAdapter extends BaseAdapter<ExcludedFolder> implements FastScroller.SectionIndexer {

    public final Function2<View, Integer, Unit> itemClickListener;

    @Override
    public CharSequence getSectionText(int position) {
        // The label is the path's first character, for example "/" for "/sdcard/DCIM". charAt(0)
        // throws on an empty path, so every path must be non-empty.
        return String.valueOf(((ExcludedFolder) this.items.get(position)).path.charAt(0));
    }

    public FolderAdapter(Function2<? super View, ? super Integer, Unit> itemClickListener,
            Function2<? super View, ? super Integer, Boolean> longClickListener) {
        super(null, 1);
        // The listener is cast unchecked to the exact View, Integer type that ClickForwarder
        // stores.
        this.itemClickListener = (Function2<View, Integer, Unit>) itemClickListener;
        delegateManager.addDelegate(new ExcludedFolderAdapter(new ClickForwarder(this.itemClickListener), longClickListener));
    }

    // Passes item clicks on to the optional click listener
    public static final class ClickForwarder extends Lambda<Unit> implements Function2<View, Integer, Unit> {
        private final Function2<View, Integer, Unit> itemClickListener;

        @Override
        public Unit invoke(View view, Integer position) {
            Function2<View, Integer, Unit> listener = this.itemClickListener;
            // With no listener a tap does nothing and still returns Unit.
            if (listener != null) {
                listener.invoke(view, position);
            }

            return Unit.INSTANCE;
        }

        ClickForwarder(Function2<View, Integer, Unit> itemClickListener) {
            super(2);
            this.itemClickListener = itemClickListener;
        }
    }
}
