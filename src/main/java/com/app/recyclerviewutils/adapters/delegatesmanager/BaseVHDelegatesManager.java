package com.app.recyclerviewutils.adapters.delegatesmanager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Keeps the item delegates of an adapter by view type: an item gets the view type of the first
 * delegate (lowest view type) that matches it, and that delegate creates and binds its rows.
 *
 * @param <T> item type
 */
public class BaseVHDelegatesManager<T> {

    /**
     * One row kind of a list: which items it shows, and how its holders are made and bound.
     */
    public interface ItemDelegate {
        boolean matches(Object item, int position);

        RecyclerView.ViewHolder create(ViewGroup parent);

        void bind(RecyclerView.ViewHolder holder, Object item, int position);
    }

    /**
     * SparseArray keeps keys in ascending order, so index 0 and the match loop run from the lowest
     * view type up, whatever the order of registration.
     */
    public final SparseArray<ItemDelegate> delegates = new SparseArray<>();

    /**
     * Registers the delegate under the given view type; a taken view type is replaced only when
     * allowReplace is true.
     */
    public BaseVHDelegatesManager<T> addDelegate(int viewType, boolean allowReplace, ItemDelegate delegate) {
        // Rejected up front, because a stored null would read as a free view type to get().
        if (delegate == null) {
            throw new NullPointerException("delegate is null");
        }
        if (!allowReplace && delegates.get(viewType) != null) {
            throw new IllegalArgumentException("A delegate is already registered for view type " + viewType);
        }
        delegates.put(viewType, delegate);
        return this;
    }

    /**
     * Registers the delegate under the first free view type.
     */
    public BaseVHDelegatesManager<T> addDelegate(ItemDelegate delegate) {
        // The search starts at the current size and only counts upward. With types 0 and 2 it
        // tries 2, then takes 3, and 1 stays free.
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        return addDelegate(viewType, false, delegate);
    }

    public BaseVHDelegatesManager<T> add(ItemDelegate delegate) {
        return addDelegate(delegate);
    }

    public BaseVHDelegatesManager<T> register(ItemDelegate delegate) {
        return addDelegate(delegate);
    }

    /**
     * The first registered delegate, or null when there is none.
     */
    public ItemDelegate getDelegate() {
        return delegates.size() > 0 ? delegates.valueAt(0) : null;
    }

    /**
     * The first delegate by ascending view type that matches wins. An item no delegate matches
     * throws, and a position out of range throws from List.get.
     */
    public int getItemViewType(List<? extends T> items, int position) {
        Object item = items.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).matches(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalStateException("No delegate matches the item at position " + position + ": " + item);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type must be one registered here, as returned by getItemViewType.
        ItemDelegate delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No delegate registered for view type " + viewType);
        }
        return delegate.create(parent);
    }

    public void onBindViewHolder(List<? extends T> items, int position, RecyclerView.ViewHolder holder) {
        // The holder's own view type picks the delegate, so the one that created the holder binds
        // it; the item is not matched again.
        ItemDelegate delegate = delegates.get(holder.getItemViewType());
        if (delegate == null) {
            throw new IllegalStateException("No delegate registered for view type " + holder.getItemViewType());
        }
        delegate.bind(holder, items.get(position), position);
    }
}
