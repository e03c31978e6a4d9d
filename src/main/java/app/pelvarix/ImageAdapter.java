package app.pelvarix;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.l4digital.fastscroll.FastScroller;

import java.util.ArrayList;
import java.util.List;

import app.media.DetailedMediaItem;
import app.recycler.dragselect.DragSelectAdapter;
import app.recycler.filter.FilterHelper;
import app.recycler.filter.ItemFilter;
import n.h;
import n.l.b.l_2;
import n.l.b.p_2;
import n.l.c.i_2;
import n.l.c.j_2;

/**
 * Adapter for the directory grid that combines drag selection, fast-scroll section labels and
 * filtering by name.
 */
public final class ImageAdapter extends DragSelectAdapter<DetailedMediaItem> implements FastScroller.e, Filterable {
    public final p_2<View, Integer, h> onItemClickListener;
    public final FilterHelper<DetailedMediaItem> filterHelper;

    @SuppressWarnings("unchecked")
    public ImageAdapter(int columns, p_2<? super View, ? super Integer, h> onItemClick,
            p_2<? super View, ? super Integer, Boolean> onItemLongClick) {
        // The click listener may be null; ItemClickListener checks it before forwarding clicks.
        this.onItemClickListener = (p_2<View, Integer, h>) onItemClick;
        this.filterHelper = new FilterHelper<>();
        ItemClickListener listener = new ItemClickListener();
        this.itemDelegates.register(new ImageItemDelegate(columns, listener, onItemLongClick));
    }

    /* Forwards item clicks to the optional click listener */
    public final class ItemClickListener extends j_2 implements p_2<View, Integer, h> {
        ItemClickListener() {
            super(2);
        }

        @Override
        public h a(View view, Integer position) {
            i_2.e(view, "view");
            p_2<View, Integer, h> listener = ImageAdapter.this.onItemClickListener;
            if (listener != null) {
                listener.a(view, position);
            }
            return h.a;
        }
    }

    /**
     * Returns null when no single item is selected.
     */
    public final String getCurrentItemPath() {
        DetailedMediaItem item = getSelectedItem();
        String str;
        if (item != null) {
            str = item.path;
        } else {
            str = null;
        }
        return str;
    }

    /**
     * Preserves list order. The result is empty when nothing is selected.
     */
    public final ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (DetailedMediaItem item : this.items) {
            if (item.selected) {
                paths.add(item.path);
            }
        }
        return paths;
    }

    @Override
    public CharSequence a(int position) {
        // The fast-scroll bubble shows the first character of the name. An empty name would throw.
        return String.valueOf(((DetailedMediaItem) this.items.get(position)).name.charAt(0));
    }

    /**
     * Each call builds a new filter over the items as they are now. The results replace the
     * adapter list through updateItems.
     */
    @Override
    public Filter getFilter() {
        FilterHelper<DetailedMediaItem> helper = this.filterHelper;
        List<DetailedMediaItem> items = this.items;
        FilterResultCallback callback = new FilterResultCallback();
        QueryMatcher filter = QueryMatcher.INSTANCE;
        if (helper != null) {
            i_2.e(items, "list");
            i_2.e(callback, "callback");
            i_2.e(filter, "filter");
            return new ItemFilter(helper, callback, items, filter);
        }
        // Never reached, because filterHelper is assigned in the constructor.
        throw null;
    }

    /* Shows the filtered items in the adapter */
    public final class FilterResultCallback extends j_2 implements l_2<List<DetailedMediaItem>, h> {
        FilterResultCallback() {
            super(1);
        }

        @Override
        public h c(List<DetailedMediaItem> items) {
            i_2.e(items, "it");
            ImageAdapter.this.updateItems(items);
            return h.a;
        }
    }
}
