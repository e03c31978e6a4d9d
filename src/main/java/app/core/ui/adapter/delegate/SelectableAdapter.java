package app.core.ui.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.ClickableViewHolder;

import com.app.recyclerviewutils.adapters.delegatesmanager.BaseVHDelegatesManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Row delegate of a delegate adapter: it makes the view holders of the items it matches and hands
 * them the click listeners.
 *
 * @param <T> item type
 */
public abstract class SelectableAdapter<T> implements BaseVHDelegatesManager.ItemDelegate {

    /**
     * Every holder this delegate makes shares these two listeners.
     */
    public final Function2<? super View, ? super Integer, Unit> clickListener;
    public final Function2<? super View, ? super Integer, Boolean> longClickListener;

    public SelectableAdapter(Function2<? super View, ? super Integer, Unit> clickListener,
            Function2<? super View, ? super Integer, Boolean> longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    /**
     * By default the delegate takes every item.
     */
    @Override
    public boolean matches(Object item, int position) {
        return true;
    }

    /**
     * Makes the holder for one row; subclasses override this or onCreateViewHolder.
     */
    public ClickableViewHolder<T> createHolder(ViewGroup parent) {
        // When a subclass overrides neither method, this chain throws IllegalStateException as
        // soon as the first row is made.
        return onCreateViewHolder(parent);
    }

    public ClickableViewHolder<T> onCreateViewHolder(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " overrides neither createHolder nor onCreateViewHolder");
    }

    @Override
    public RecyclerView.ViewHolder create(ViewGroup parent) {
        // Listeners are attached when the holder is created, not on bind, so a recycled holder
        // keeps them.
        return createHolder(parent).setListeners(clickListener, longClickListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(RecyclerView.ViewHolder holder, Object item, int position) {
        ((ClickableViewHolder<T>) holder).bind((T) item);
    }

    public View inflate(int layoutRes, ViewGroup parent) {
        // attachToRoot is false because the recycler view adds the row itself; the parent only
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
