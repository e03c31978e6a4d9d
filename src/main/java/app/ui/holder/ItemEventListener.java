package app.ui.holder;

import android.view.View;

/**
 * This is an interface for all Item events of a view holder instance.
 *
 * @param <T> the type of item
 */
public interface ItemEventListener<T> {

    /**
     * Called to bind an item instance to this view holder.
     *
     * @param item instance to bind.
     */
    void bind(T item);

    /**
     * Called from the view holder's constructor with its view, so that the views and listeners can be set up.
     *
     * @param view is the item view
     */
    void initViews(View view);
}
