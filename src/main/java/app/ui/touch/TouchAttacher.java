package app.ui.touch;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.dragselectrecyclerview.DragSelectReceiver;

/**
 * Default interface for touch support. It defines required signatures to be implemented for touch event listeners.
 */
public interface TouchAttacher {

    /**
     * Attaches touch action listener to the recycler view
     *
     * @param recyclerView which touch listener to be attached
     */
    TouchAttacher attachTo(RecyclerView recyclerView);

    /**
     * Passes the selection flag and position on to the touch listener.
     *
     * @param flaggedChange the flag to pass on
     * @param position      position of the item
     */
    boolean handleSelection(boolean flaggedChange, int position);

    /**
     * Initializes the touch listener with use of given parameters
     *
     * @param context  is the context to be used
     * @param receiver is the receiver of the selection changes
     */
    TouchAttacher configure(Context context, DragSelectReceiver receiver);
}
