/*
 * Adds a fast scroller to the recycler screen. onViewBound creates the scroller slot, finds its
 * view in the list's root view, places it in a parent view group and attaches it to the list.
 * bindAdapter then sets the adapter on the list and hands it to the scroller as its section
 * indexer. bindAdapter can only reach the scroller after onViewBound has created the slot, so the
 * indexer is set only when onViewBound runs first.
 */
package app.ui.screen;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScroller;

import app.ui.scroll.FastScrollerSlot;
import app.core.ui.adapter.BaseItem;

public abstract class FastScrollScreen<T extends BaseItem<?, ?>> extends AdapterScreen<T> {

    public FastScrollerSlot fastScroller;
    public boolean fastScrollEnabled = true;

    @Override
    public void onViewBound() {
        fastScrollEnabled = true;
        FastScrollerSlot slot = new FastScrollerSlot();
        fastScroller = slot;
        RecyclerView recyclerView = this.view;
        if (recyclerView != null) {
            // Searching from the root view finds the scroller anywhere in the view hierarchy; if
            // no view has this id, nothing is attached.
            slot.view = recyclerView.getRootView().findViewById(slot.viewId);
            FastScroller scroller = slot.view;
            if (scroller != null) {
                // Attach the scroller to the list, adding it to the list's parent if it has none
                ViewGroup parent;
                // A scroller that is already in the layout keeps its parent and only takes its
                // layout parameters from it.
                if (scroller.getParent() instanceof ViewGroup) {
                    parent = (ViewGroup) scroller.getParent();
                    scroller.setLayoutParams(parent);
                } else if (recyclerView.getParent() instanceof ViewGroup) {
                    parent = (ViewGroup) recyclerView.getParent();
                    parent.addView(scroller);
                    scroller.setLayoutParams(parent);
                }
                scroller.attachRecyclerView(recyclerView);
            }
        }
    }

    /**
     * The adapter is stored and set on the list even when there is no scroller; a null adapter
     * skips only the section indexer step.
     */
    public void bindAdapter(T adapter) {
        this.adapter = adapter;
        if (this.view != null) this.view.setAdapter(adapter);
        // The adapter is handed to the scroller as its section indexer, so it must implement
        // FastScroller.SectionIndexer or this cast throws.
        if (fastScroller != null && adapter != null) {
            FastScroller scroller = fastScroller.view;
            if (scroller != null) {
                scroller.setSectionIndexer((FastScroller.SectionIndexer) adapter);
            }
        }
    }

    @Override
    public void bind(Context context) {
    }

    @Override
    public void release(Context context) {
    }
}
