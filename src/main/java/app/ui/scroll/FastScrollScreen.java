package app.ui.scroll;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

import com.l4digital.fastscroll.FastScroller;

/**
 * Screen holding a FastScroller; its inflate hook tears the scroller down instead of building it.
 */
public final class FastScrollScreen extends ViewScreen<FastScroller> {
    @Override
    public void inflate(Context context) {
        FastScroller fastScroller = this.view;
        if (fastScroller != null) {
            // Detach the scroller from its RecyclerView.
            fastScroller.detachRecyclerView();
        }
    }

    public FastScrollScreen() {
        super(R.id.fastscroller);
    }
}
