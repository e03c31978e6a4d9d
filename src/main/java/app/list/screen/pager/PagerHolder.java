package app.list.screen.pager;

import androidx.viewpager2.widget.ViewPager2;

import app.list.adapter.BaseListAdapter;

/**
 * Slot holding a ViewPager2, found by the view id given to the constructor, and its adapter.
 *
 * @param <T> item type
 * @param <A> adapter type
 */
public class PagerHolder<T, A extends BaseListAdapter<T>> extends AdapterHolder<T, A, ViewPager2> {

    public PagerHolder(int viewId) {
        super(viewId);
    }

    public void setAdapter(A adapter) {
        this.adapter = adapter;
        // With no view the adapter is only stored, and this method does not attach it later.
        if (view != null) {
            view.setAdapter(adapter);
        }
    }

    /**
     * Shows the page at once, without the scroll animation.
     */
    public void setCurrentItem(int position) {
        if (view != null) {
            // With no view, nothing happens.
            view.setCurrentItem(position, false);
        }
    }
}
