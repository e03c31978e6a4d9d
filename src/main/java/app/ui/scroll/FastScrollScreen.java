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
            RecyclerView recyclerView = fastScroller.p;
            // Only unhook when still attached, so a second call is a no-op.
            if (recyclerView != null) {
                recyclerView.g0(fastScroller.z);
                // Clearing the reference keeps a later call from removing the listener twice.
                fastScroller.p = null;
            }
        }
    }

    public FastScrollScreen() {
        super(R.fastscroller);
    }
}
