package app.ui.touch;

import app.state.Flaggable;
import app.core.ui.adapter.BaseAdapter;

import com.afollestad.dragselectrecyclerview.DragSelectReceiver;

/**
 * This is a {@link BaseAdapter} subclass that adds selection support.
 * It receives the selection changes of a touch listener and stores them
 * in the flags of its items.
 *
 * @param <T> flaggable item type
 */
public abstract class SelectableAdapter<T extends Flaggable> extends BaseAdapter<T> implements DragSelectReceiver {

    public SelectableAdapter() {
        // The null and 1 are passed on to BaseAdapter as they stand.
        super(null, 1);
    }

    @Override
    public void setSelected(int position, boolean flagged) {
        // Ignored when the adapter is empty or the flag already has this value, so no redundant
        // refresh or callback fires.
        if (getItemCount() == 0 || items.get(position).getFlag() == flagged) return;

        items.get(position).setFlag(flagged);
        if (items.get(position).getFlag()) {
            onItemSelected();
        } else {
            onItemDeselected();
        }
        // Refreshes only this one row so it can redraw its selected state.
        notifyItemRangeChanged(position, 1, null);

        if (selectionListener != null) {
            selectionListener.invoke(position, flagged);
        }
    }

    @Override
    public boolean isIndexSelectable(int position) {
        // Every position can be selected.
        return true;
    }

    @Override
    public boolean isSelected(int position) {
        return items.get(position).getFlag();
    }
}
