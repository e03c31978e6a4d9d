package app.ui.touch;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import b.a.e.a;
import b.a.e.b_2;
import b.a.e.d;

/**
 * {@link TouchAttacher} which implements selection in range mode
 */
public final class RangeTouchAttacher implements TouchAttacher {

    public b_2 touchListener;

    @Override
    public TouchAttacher attachTo(RecyclerView recyclerView) {
        // A null recycler view is skipped and the listener is not added.
        if (recyclerView != null) recyclerView.s_2.add(touchListener);
        return this;
    }

    @Override
    public TouchAttacher configure(Context context, a receiver) {
        // A new listener replaces any earlier one, so attachTo must run after configure or it adds
        // null.
        b_2 listener = new b_2(context, receiver, null);
        listener.d_3 = d.RANGE;
        // Resets the listener to an unselected state with no position (-1) before it is used.
        listener.e(false, -1);
        touchListener = listener;
        return this;
    }

    @Override
    public boolean handleSelection(boolean flaggedChange, int position) {
        // Fails if configure has not run, since touchListener is still null then.
        return touchListener.e(flaggedChange, position);
    }
}
