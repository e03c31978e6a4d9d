package app.list.screen.pager;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.list.adapter.BaseListAdapter;
import app.view.slot.ViewSlot;

/**
 * Slot holding a list view and the adapter that feeds it.
 *
 * @param <T> item type
 * @param <A> adapter type
 * @param <V> view type
 */
public abstract class AdapterHolder<T, A extends BaseListAdapter<T>, V extends View> extends ViewSlot<V> {
    public A adapter;

    public AdapterHolder(int viewId) {
        super(viewId);
    }

    public void setItems(List<T> items) {
        // Items given before an adapter exists are dropped, not kept for later.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * The slot lifecycle hooks are no-ops for adapter slots.
     */
    @Override
    public void tearDown(Context context) {
    }

    @Override
    public void bind(Context context) {
    }

    @Override
    public void release(Context context) {
    }
}
