/*
 * Range-mode drag selection. configure creates a DragSelectTouchListener for the receiver and
 * leaves it inactive. attachTo adds that listener to a list, and handleSelection turns it on or
 * off at a position. configure must run before the other two, because both use the listener it
 * stores.
 */
package app.ui.touch;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.dragselectrecyclerview.DragSelectReceiver;
import com.afollestad.dragselectrecyclerview.DragSelectTouchListener;
import com.afollestad.dragselectrecyclerview.Mode;

/**
 * {@link TouchAttacher} which implements selection in range mode
 */
public final class RangeTouchAttacher implements TouchAttacher {

    public DragSelectTouchListener touchListener;

    @Override
    public TouchAttacher attachTo(RecyclerView recyclerView) {
        // A null list is skipped.
        if (recyclerView != null) recyclerView.addOnItemTouchListener(touchListener);
        return this;
    }

    @Override
    public TouchAttacher configure(Context context, DragSelectReceiver receiver) {
        DragSelectTouchListener listener = DragSelectTouchListener.Companion.create(context, receiver, null);
        listener.setMode(Mode.RANGE);
        // Starts inactive at position -1, so no drag selection begins until handleSelection
        // activates it.
        listener.setIsActive(false, -1);
        touchListener = listener;
        return this;
    }

    @Override
    public boolean handleSelection(boolean flaggedChange, int position) {
        return touchListener.setIsActive(flaggedChange, position);
    }
}
