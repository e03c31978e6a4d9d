package app.core.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recyclerviewutils.adapters.delegatesmanager.BaseVHDelegatesManager;

/**
 * Adapter whose rows are made by the delegates registered with it, one view type per delegate.
 *
 * @param <T> item type
 */
public class CompositeAdapter<T> extends BaseItem<T, RecyclerView.ViewHolder> {

    public final BaseVHDelegatesManager<T> delegatesManager = new BaseVHDelegatesManager<>();

    /**
     * The same registry as delegatesManager.
     */
    public final BaseVHDelegatesManager<T> delegates = delegatesManager;

    /**
     * All four names point to one registry, so a delegate added through any of them serves every
     * row.
     */
    public final BaseVHDelegatesManager<T> delegateManager = delegatesManager;

    public final BaseVHDelegatesManager<T> itemDelegates = delegatesManager;

    @Override
    public int getItemViewType(int position) {
        // The whole list is passed so that the manager can pick the delegate that matches the item
        // at this position.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }
}
