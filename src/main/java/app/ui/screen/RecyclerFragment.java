package app.ui.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScroller;

import app.core.scroll.R;
import app.ui.scroll.FastScrollerSlot;
import app.core.ui.adapter.BaseItem;
import app.screen.ScreenFragment;
import app.util.Extensions;

/**
 * This is a fragment provide basic looks and mechanisms to show a list.
 * It brings in a RecyclerView screen.
 *
 * @param <T> type of adapter.
 * @see RecyclerScreenView
 */
public abstract class RecyclerFragment<T extends BaseItem<?, ?>> extends ScreenFragment {
    public RecyclerScreenView<T> screenView;

    @Override
    public void onScreensCleared() {
    }

    @Override
    public void cleanUpScreens() {
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // The layout manager is applied before the adapter is attached, and both need the screen
        // view from createScreens.
        applyLayoutManager(createLayoutManager(view.getContext()));
        attachAdapter(createAdapter());
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {};
        RecyclerView recyclerView = screenView.view;
        if (recyclerView != null) {
            // The scroll listener is empty; with no recycler view nothing is added.
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    /**
     * Adds the screen which renders the recyclerView, which might be hidden behind progress, empty or error views
     */
    @Override
    public void createScreens() {
        // This must run before initViews, because every helper here reads screenView without a
        // null check.
        screenView = new SimpleRecyclerScreen<>();
        addScreenView(screenView);
    }

    public final void setViewState(int newViewState) {
        screenView.setState(newViewState);
    }

    public final void attachAdapter(T adapter) {
        screenView.bindAdapter(adapter);
    }

    /**
     * Returns the adapter managed by the recycler view screen.
     *
     * @return the adapter, or null when none is attached
     */
    public final T getAdapter() {
        return screenView.adapter;
    }

    /**
     * Returns the layout manager of the recycler view.
     *
     * @return the layout manager, or null when there is no recycler view
     */
    public final RecyclerView.LayoutManager getRecyclerLayoutManager() {
        RecyclerView recyclerView = screenView.view;
        return recyclerView != null ? recyclerView.getLayoutManager() : null;
    }

    /**
     * Sets the view shown when the adapter has no items
     *
     * @param emptyView the view shown for an empty list
     */
    public final void setEmptyView(View emptyView) {
        screenView.setEmptyView(emptyView);
    }

    /**
     * Nothing happens if the view is not bound yet; StateFragment applies it again later when none
     * is set.
     */
    public final void applyLayoutManager(RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = screenView.view;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public final void applyScrollerColor(int color) {
        FastScrollerSlot fastScroller = screenView.fastScroller;
        if (fastScroller == null) return;
        FastScroller scroller = fastScroller.view;
        if (scroller == null) return;
        scroller.setTrackColor(color);
        scroller.setHandleColor(color);
        scroller.setBubbleColor(color);
        // Only the bubble text gets a fixed white; everything else takes the given color.
        scroller.setBubbleTextColor(Extensions.getColorCompat(scroller, R.color.md_white_1000));
    }

    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    public abstract T createAdapter();

    public interface ScreenCallback {
        void onShown();

        void onHidden();
    }
}
