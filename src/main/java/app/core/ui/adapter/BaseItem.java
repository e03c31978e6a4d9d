package app.core.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every list adapter: it holds the items and tells the recycler view about each change.
 *
 * @param <F>  item type
 * @param <VH> view holder type
 */
public abstract class BaseItem<F, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Always an ArrayList; replaced by setItems.
     */
    public List<F> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int itemCount() {
        return getItemCount();
    }

    /**
     * Removes every item.
     */
    public void clear() {
        items.clear();
        // The whole list is redrawn at once, with no per-row animation.
        notifyDataSetChanged();
    }

    /**
     * Appends one item, as a progress update brings them one by one.
     */
    @SuppressWarnings("unchecked")
    public void setItem(Object item) {
        addItem(item);
    }

    @SuppressWarnings("unchecked")
    public void addItem(Object item) {
        // Only the new last row is notified, so the other rows keep their views.
        items.add((F) item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Replaces the items with a copy of the given list; null means no items.
     */
    public void setItems(List<? extends F> list) {
        // The list is copied, so later changes to the caller's list never reach the adapter
        // without a notification.
        items = list != null ? new ArrayList<F>(list) : new ArrayList<F>();
        notifyDataSetChanged();
    }

    public void updateItems(List<? extends F> list) {
        setItems(list);
    }
}
