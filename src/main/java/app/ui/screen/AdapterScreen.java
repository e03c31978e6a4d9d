package app.ui.screen;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.R;
import app.core.ui.adapter.BaseItem;
import app.view.slot.ViewGroupSlot;

/**
 * Screen slot holding the recycler view and its adapter.
 *
 * @param <T> type of adapter.
 */
public abstract class AdapterScreen<T extends BaseItem<?, ?>> extends ViewGroupSlot<RecyclerView> {

    public T adapter;

    /**
     * Constructs AdapterScreen bound to the recycler view resource identifier.
     */
    public AdapterScreen() {
        // Binds the slot to the view with the recyclerView id in the layout.
        super(R.id.recyclerView);
    }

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
