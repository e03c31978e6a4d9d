package app.view.slot;

import android.content.Context;
import android.view.View;

/**
 * Holds one child view found by viewId; view stays null until bound.
 */
public abstract class DrawerHolder<T extends View> {
    public T view;
    public final int viewId;

    public DrawerHolder(int viewId) {
        this.viewId = viewId;
    }

    public abstract void inflate(Context context);

    public abstract void bind(Context context);

    public abstract void release(Context context);

}
