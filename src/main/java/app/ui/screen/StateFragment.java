/*
 * Renders each loading state of the resource view model on the recycler screen.
 * ViewModelFragment's live data observer calls these handlers. onLoading clears the adapter and
 * shows progress. onNewProgress and a non-empty onSuccessLoading fill the adapter and show the
 * list. onEmpty with no items and an empty onSuccessLoading show the empty view. onErrorLoading
 * writes the message into the empty view and shows that view as the error view. The loaded flag
 * records whether a final state has arrived.
 */
package app.ui.screen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.resource.ResourceViewModel;
import app.core.ui.R;
import app.core.ui.adapter.BaseItem;

/**
 * This is a fragment which renders the loading states of its resource view model
 * with a list, a progress view, an empty view and an error view.
 *
 * @param <T> type of adapter.
 * @see ResourceViewModel
 */
public abstract class StateFragment<T extends BaseItem<F, ?>, F, X extends ResourceViewModel<F>> extends ViewModelFragment<T, F, X> {
    /**
     * Set false by onLoading and true by onEmpty, onSuccessLoading and onErrorLoading;
     * onNewProgress leaves it as it is.
     */
    public boolean loaded;
    /**
     * Set in onPause when loading had not finished; this class neither reads nor clears it.
     */
    public boolean refreshPending;

    @Override
    public void onScreensCleared() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The visible hint is dropped before super.onPause and restored after super.onResume, so
        // it is false whenever the fragment is paused.
        setUserVisibleHint(false);
        super.onPause();
        if (!loaded) refreshPending = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserVisibleHint(true);
    }

    public View findEmptyView(View contentView) {
        View view = contentView.findViewById(R.id.empty);
        // An earlier error message may still be written here (see findEmptyMessageView).
        if (view instanceof TextView) ((TextView) view).setText(null);
        return view;
    }

    /**
     * Returns the same view as findEmptyView but keeps its text, so onErrorLoading can write the
     * message into it.
     */
    public View findEmptyMessageView(View contentView) {
        return contentView.findViewById(R.id.empty);
    }

    public View findProgressView(View contentView) {
        return contentView.findViewById(R.id.progressbar);
    }

    public void onDataShown() {
    }

    protected void onLoading() {
        loaded = false;
        T adapter = getAdapter();
        if (adapter != null) {
            adapter.clear();
        }
        // The progress view is looked up on every load and stored on the screen before
        // setState(1), so the screen has a view to show.
        View view = findProgressView(getContentView());
        screenView.progressView = view;
        screenView.setState(1);
    }

    /**
     * Passes the progress data to adapter.setItem and shows the list; a layout manager is created
     * only when the list has none yet.
     */
    protected void onNewProgress(Object data) {
        T adapter = getAdapter();
        if (adapter != null) {
            adapter.setItem(data);
        }
        setViewState(0);
        if (getRecyclerLayoutManager() == null) {
            Context context = getContentView().getContext();
            applyLayoutManager(createLayoutManager(context));
        }
    }

    protected void onEmpty() {
        loaded = true;
        T adapter = getAdapter();
        // If items are still in the adapter, for example 3 left from earlier progress, the list
        // stays visible and onDataShown runs; the empty view is shown only with 0 items.
        if (adapter != null && adapter.getItemCount() == 0) {
            setEmptyView(findEmptyView(getContentView()));
            setViewState(2);
        } else {
            setViewState(0);
            onDataShown();
            if (getRecyclerLayoutManager() == null) {
                Context context = getContentView().getContext();
                applyLayoutManager(createLayoutManager(context));
            }
        }
    }

    protected void onSuccessLoading(List<F> data) {
        loaded = true;
        // A null list is treated like an empty one; setting the empty view first lets
        // updateVisibility show it at once when the adapter already holds 0 items.
        if (data == null || data.isEmpty()) {
            setEmptyView(findEmptyView(getContentView()));
            setViewState(2);
            T adapter = getAdapter();
            if (adapter != null) {
                adapter.clear();
            }
        } else {
            T adapter = getAdapter();
            if (adapter != null) {
                adapter.setItems(data);
            }
            setViewState(0);
            if (getRecyclerLayoutManager() == null) {
                Context context = getContentView().getContext();
                applyLayoutManager(createLayoutManager(context));
            }
        }
    }

    protected void onErrorLoading(String message) {
        loaded = true;
        View view = findEmptyMessageView(getContentView());
        if (view instanceof TextView) {
            ((TextView) view).setText(message);
        }
        // The error text shares the empty view, which is registered here as the error view so that
        // state 3 shows it; findEmptyView clears this text on the next empty result.
        screenView.errorView = view;
        setViewState(3);
    }
}
