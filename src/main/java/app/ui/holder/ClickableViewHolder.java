package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Base view holder which listens for click and long click events on its view
 * and forwards them to optional callbacks.
 *
 * @param <T> item type
 */
public abstract class ClickableViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, ItemEventListener<T> {

    /**
     * Null until setListeners is called; onClick does nothing while it is null.
     */
    public Function2<? super View, ? super Integer, Unit> clickAction;
    public Function2<? super View, ? super Integer, Boolean> longClickAction;

    /**
     * Sets the onClick and onLongClick callbacks of the view. The actions start out empty
     * and are attached later through {@link #setListeners(Function2, Function2)}.
     *
     * @param view the item view
     */
    public ClickableViewHolder(View view, Function2<? super View, ? super Integer, Unit> initialClickAction, Function2<? super View, ? super Integer, Boolean> initialLongClickAction, int defaultsMask) {
        super(view);

        // The constructor arguments for the actions are ignored here, so both callbacks stay null
        // until setListeners is called.
        this.clickAction = null;
        this.longClickAction = null;

        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        // Runs before any subclass field initializers, so an override must not rely on fields of
        // the subclass being set yet.
        initViews(view);
    }

    /**
     * Called when the user clicks on the item
     *
     * @param v is the item view
     */
    @Override
    public void onClick(View v) {
        // A holder whose item was removed has no adapter position, so the click is dropped rather
        // than passed with a stale index.
        if (clickAction != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            clickAction.invoke(v, getAdapterPosition());
        }
    }

    /**
     * Called when the user clicks and holds on the item
     *
     * @param v is the item view
     */
    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so the view can still handle it in
        // other ways.
        if (longClickAction == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
            return false;
        }

        return longClickAction.invoke(v, getAdapterPosition());
    }

    /**
     * A method which allows to set callback listeners
     *
     * @param clickAction     on-click callback
     * @param longClickAction on-long-click callback
     */
    public ClickableViewHolder<T> setListeners(Function2<? super View, ? super Integer, Unit> clickAction, Function2<? super View, ? super Integer, Boolean> longClickAction) {
        this.clickAction = clickAction;
        this.longClickAction = longClickAction;
        return this;
    }
}
