/*
 * Selectable list adapter for DetailedMediaItem. It gives each row a fast-scroller section letter,
 * lists the paths of selected items and filters items by name. Rendering is done by a
 * PelvaRixAdapter registered in the constructor; it gets the long-click function directly and a
 * wrapper that forwards clicks to the optional click listener. Each getFilter call builds a
 * FolderFilter from the current items with QueryMatcher, and its result callback swaps the shown
 * items through updateItems.
 */
package app.pelvarix;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.l4digital.fastscroll.FastScroller;

import java.util.ArrayList;
import java.util.List;

import app.media.DetailedMediaItem;
import app.ui.touch.SelectableAdapter;
import app.events.FolderFilter;
import app.events.ItemHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageAdapter extends SelectableAdapter<DetailedMediaItem> implements FastScroller.SectionIndexer, Filterable {
    public final Function2<View, Integer, Unit> onItemClickListener;
    /**
     * Shared by every FolderFilter this adapter creates. SelectionFinishAction counts its items
     * list when that list is not null.
     */
    public final ItemHolder<DetailedMediaItem> filterHelper;

    @SuppressWarnings("unchecked")
    public ImageAdapter(int viewMode, Function2<? super View, ? super Integer, Unit> onItemClick,
            Function2<? super View, ? super Integer, Boolean> onItemLongClick) {
        // The unchecked cast narrows the wildcard types; calls with a View and an Integer stay
        // valid.
        this.onItemClickListener = (Function2<View, Integer, Unit>) onItemClick;
        this.filterHelper = new ItemHolder<>();
        ItemClickListener listener = new ItemClickListener();
        this.itemDelegates.register(new PelvaRixAdapter(viewMode, listener, onItemLongClick));
    }

    /* Forwards item clicks to the optional click listener */
    public final class ItemClickListener extends Lambda<Unit> implements Function2<View, Integer, Unit> {
        ItemClickListener() {
            super(2);
        }

        @Override
        public Unit invoke(View view, Integer position) {
            Intrinsics.checkNotNullParameter(view, "view");
            Function2<View, Integer, Unit> listener = ImageAdapter.this.onItemClickListener;
            // A null listener means clicks are ignored.
            if (listener != null) {
                listener.invoke(view, position);
            }
            return Unit.INSTANCE;
        }
    }

    public final String getFirstSelectedItemPath() {
        // Path of the item getSelectedItem returns, or null when it returns null.
        DetailedMediaItem item = getSelectedItem();
        String str;
        if (item != null) {
            str = item.path;
        } else {
            str = null;
        }
        return str;
    }

    public final ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        // Keeps list order; an empty result means nothing is selected.
        for (DetailedMediaItem item : this.items) {
            if (item.selected) {
                paths.add(item.path);
            }
        }
        return paths;
    }

    @Override
    public CharSequence getSectionText(int position) {
        // First character of the name, so "Beach.jpg" gives "B". An empty name throws
        // StringIndexOutOfBoundsException.
        return String.valueOf(((DetailedMediaItem) this.items.get(position)).name.charAt(0));
    }

    @Override
    public Filter getFilter() {
        ItemHolder<DetailedMediaItem> helper = this.filterHelper;
        List<DetailedMediaItem> items = this.items;
        // A new callback and filter are made on each call, over the items list as it is at that
        // moment.
        FilterResultCallback callback = new FilterResultCallback();
        QueryMatcher filter = QueryMatcher.INSTANCE;
        if (helper != null) {
            Intrinsics.checkNotNullParameter(items, "list");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullParameter(filter, "filter");
            return new FolderFilter(helper, callback, items, filter);
        }
        // When the helper is null, throw null raises a NullPointerException.
        throw null;
    }

    /* Shows the filtered items in the adapter */
    public final class FilterResultCallback extends Lambda<Unit> implements Function1<List<DetailedMediaItem>, Unit> {
        FilterResultCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<DetailedMediaItem> items) {
            Intrinsics.checkNotNullParameter(items, "it");
            // Replaces the displayed items with the filtered list.
            ImageAdapter.this.updateItems(items);
            return Unit.INSTANCE;
        }
    }
}
