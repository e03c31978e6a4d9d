package app.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.adapter.BaseItem;

/**
 * List adapter whose subclasses make and bind their own view holders.
 *
 * @param <T> item type
 */
public abstract class BaseListAdapter<T> extends BaseItem<T, RecyclerView.ViewHolder> {
}
