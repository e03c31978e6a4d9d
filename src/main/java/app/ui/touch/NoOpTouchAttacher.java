/*
 * Touch attacher that attaches no listener and returns itself from each call, so callers can chain
 * it the same way as a real one.
 */
package app.ui.touch;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.dragselectrecyclerview.DragSelectReceiver;

/**
 * Implementation of {@link TouchAttacher} which does nothing
 */
public final class NoOpTouchAttacher implements TouchAttacher {

    @Override
    public TouchAttacher attachTo(RecyclerView recyclerView) {
        return this;
    }

    @Override
    public TouchAttacher configure(Context context, DragSelectReceiver receiver) {
        return this;
    }

    @Override
    public boolean handleSelection(boolean flaggedChange, int position) {
        // Reports true for any position without any listener being involved.
        return true;
    }
}
