package app.core.ui.adapter;

import java.util.ArrayList;
import java.util.List;

import app.state.Flaggable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Delegate adapter with selection: an item is selected when it is a {@link Flaggable} whose flag
 * is set. selectedCount follows the flags, and every change is reported to selectionListener
 * with the position and the new flag.
 *
 * @param <T> item type
 */
public class BaseAdapter<T> extends CompositeAdapter<T> {

    /**
     * Kept in step with the flags by setSelected, addItem, setItems, clear and
     * removeSelectedItems; calling onItemSelected or onItemDeselected directly changes the count
     * without touching any flag.
     */
    public int selectedCount;

    public Function2<? super Integer, ? super Boolean, Unit> selectionListener;

    public BaseAdapter() {
    }

    /**
     * Bit 1 of mask leaves the item list at its default, an empty list.
     */
    public BaseAdapter(List<T> items, int mask) {
        // With mask 0 the list is copied and counted: for example, 2 flagged items out of 5 give
        // selectedCount 2. With mask 1 both stay at their defaults.
        if ((mask & 1) == 0 && items != null) {
            this.items = new ArrayList<>(items);
            selectedCount = getSelectedItems().size();
        }
    }

    public void onItemSelected() {
        selectedCount++;
    }

    public void onItemDeselected() {
        selectedCount--;
    }

    public Function2<? super Integer, ? super Boolean, Unit> getOnSelectionChange() {
        return selectionListener;
    }

    /**
     * This setter and setOnSelectionChangeListener write the same field, so whichever runs last
     * wins.
     */
    public void setOnSelectionChange(Function2<? super Integer, ? super Boolean, Unit> listener) {
        selectionListener = listener;
    }

    public void setOnSelectionChangeListener(Function2<? super Integer, ? super Boolean, Unit> listener) {
        selectionListener = listener;
    }

    public static boolean isItemSelected(Object item) {
        return item instanceof Flaggable && ((Flaggable) item).getFlag();
    }

    /**
     * Sets the item's flag; nothing happens when the item cannot be flagged or already has it.
     */
    public void setSelected(T item, int position, boolean selected) {
        if (!(item instanceof Flaggable) || ((Flaggable) item).getFlag() == selected) {
            return;
        }
        ((Flaggable) item).setFlag(selected);
        if (selected) {
            onItemSelected();
        } else {
            onItemDeselected();
        }
        // The row is redrawn before the listener runs, so the listener already sees the new flag
        // and count.
        notifyItemChanged(position);
        if (selectionListener != null) {
            selectionListener.invoke(position, selected);
        }
    }

    public void selectItem(T item, int position, boolean selected) {
        setSelected(item, position, selected);
    }

    public void select(T item, int position, boolean selected) {
        setSelected(item, position, selected);
    }

    public void toggleItem(T item, int position) {
        // Items that cannot be flagged read as unselected, so for them setSelected returns without
        // any change.
        setSelected(item, position, !isItemSelected(item));
    }

    public void toggleSelection(T item, int position) {
        toggleItem(item, position);
    }

    public void toggle(T item, int position) {
        toggleItem(item, position);
    }

    public void clickItem(T item, int position) {
        toggleItem(item, position);
    }

    /**
     * Each row that changes is notified and reported on its own; rows already selected cause no
     * callback.
     */
    public void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            setSelected(items.get(i), i, true);
        }
    }

    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            setSelected(items.get(i), i, false);
        }
    }

    public void deselectAll() {
        clearSelection();
    }

    /**
     * The selected items in list order; empty when nothing is selected.
     */
    public ArrayList<T> getSelectedItems() {
        ArrayList<T> selected = new ArrayList<>();
        for (T item : items) {
            if (isItemSelected(item)) {
                selected.add(item);
            }
        }
        return selected;
    }

    public ArrayList<T> selectedItems() {
        return getSelectedItems();
    }

    /**
     * The first selected item, or null when nothing is selected.
     */
    public T getSelectedItem() {
        for (T item : items) {
            if (isItemSelected(item)) {
                return item;
            }
        }
        return null;
    }

    public T firstSelected() {
        return getSelectedItem();
    }

    /**
     * Drops the selected items from the list.
     */
    public void removeSelectedItems() {
        ArrayList<T> kept = new ArrayList<>();
        for (T item : items) {
            if (!isItemSelected(item)) {
                kept.add(item);
            }
        }
        // The list is replaced, not filtered in place. No flagged item remains, so the count drops
        // to 0, and the listener is not called.
        items = kept;
        selectedCount = 0;
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        super.clear();
        // Selections dropped by clear are not reported to the listener.
        selectedCount = 0;
    }

    @Override
    public void addItem(Object item) {
        super.addItem(item);
        // An item that arrives already flagged counts at once: adding one when 3 are selected
        // gives 4.
        if (isItemSelected(item)) {
            selectedCount++;
        }
    }

    @Override
    public void setItems(List<? extends T> list) {
        super.setItems(list);
        // Recounted from the flags, since the new list may already hold flagged items.
        selectedCount = getSelectedItems().size();
    }
}
