/*
 * Switches which of four views is visible: the list, a progress view, an empty view or an error
 * view. setState picks the visible view from a state number. In state 2, updateVisibility chooses
 * between the list and the empty view by the adapter's item count. An observer on the bound
 * adapter reruns updateVisibility on change, insert and remove notices, so the empty view follows
 * the data in whatever state the screen is in. bindAdapter moves the observer from the old adapter
 * to the new one, and tearDown removes it.
 */
package app.ui.screen;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.adapter.BaseItem;

public abstract class RecyclerScreenView<T extends BaseItem<?, ?>> extends FastScrollScreen<T> {

    public View emptyView, progressView, errorView;
    /**
     * Starts at 2, so a setState(2) right after construction changes nothing; the first
     * bindAdapter still applies the item-count rule through updateVisibility.
     */
    public int state = 2;

    @Override
    public void tearDown(Context context) {
        if (adapter != null) adapter.unregisterAdapterDataObserver(adapterObserver);
    }

    @Override
    public void bindAdapter(T adapter) {
        // The old adapter is unregistered before the new one is registered, so only one adapter
        // drives visibility; a null adapter throws on the register call.
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(adapterObserver);
        adapter.registerAdapterDataObserver(adapterObserver);
        super.bindAdapter(adapter);
        updateVisibility();
    }

    // 0: list, 1: progress, 2: list or empty view by item count, 3: error
    public final void setState(int newState) {
        // Repeating the current state is ignored, so a second setState(2) does not recompute
        // visibility; data changes reach updateVisibility through the observer instead.
        if (state != newState) {
            state = newState;
            // A value outside 0 to 3 is stored as the state but changes no view.
            switch (newState) {
                case 0:
                    if (emptyView != null) emptyView.setVisibility(View.GONE);
                    if (progressView != null) progressView.setVisibility(View.GONE);
                    if (errorView != null) errorView.setVisibility(View.GONE);
                    if (view != null) view.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    if (emptyView != null) emptyView.setVisibility(View.GONE);
                    if (view != null) view.setVisibility(View.GONE);
                    if (errorView != null) errorView.setVisibility(View.GONE);
                    if (progressView != null) progressView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (emptyView != null) emptyView.setVisibility(View.GONE);
                    if (view != null) view.setVisibility(View.GONE);
                    if (progressView != null) progressView.setVisibility(View.GONE);
                    if (errorView != null) errorView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    updateVisibility();
                    break;
            }
        }
    }

    public final void updateVisibility() {
        if (adapter != null) {
            // With 0 items, for example after the adapter was cleared, the list is hidden and the
            // empty view shown; with 3 items it is the other way round.
            boolean isEmpty = (adapter != null ? adapter.getItemCount() : 0) == 0;
            // Whenever this runs with an adapter bound, the progress and error views are hidden.
            if (progressView != null) progressView.setVisibility(View.GONE);
            if (errorView != null) errorView.setVisibility(View.GONE);
            if (view != null)
                view.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (emptyView != null)
                emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Reapplies visibility at once, so the new empty view gets the right visibility straight
        // away.
        updateVisibility();
    }

    /**
     * Only change, insert and remove notices are handled, since range-changed and moved notices
     * leave the item count as it was.
     */
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateVisibility();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateVisibility();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateVisibility();
        }
    };
}
