/*
 * Holds a view id and the view later found for it, with abstract bind, tearDown and release hooks
 * taking a Context.
 */
package app.view.slot;

import android.content.Context;
import android.view.View;

public abstract class ViewSlot<T extends View> {
    public T view;
    public final int viewId;

    public ViewSlot(int viewId) {
        this.viewId = viewId;
    }

    public abstract void tearDown(Context context);

    public abstract void bind(Context context);

    public abstract void release(Context context);

}
