package app.ui.scroll;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

import com.l4digital.fastscroll.FastScroller;

/**
 * Screen holding a FastScroller; its tearDown hook detaches the scroller from its list.
 */
public final class FastScrollerSlot extends ViewScreen<FastScroller> {
    @Override
    public void tearDown(Context context) {
        // view is null until bound, so a tearDown before binding does nothing.
        FastScroller fastScroller = this.view;
        if (fastScroller != null) {
            // Detach the scroller from its RecyclerView.
            fastScroller.detachRecyclerView();
        }
    }

    public FastScrollerSlot() {
        // Binds to the view with the fastscroller id from app.res.R.
        super(R.id.fastscroller);
    }
}
