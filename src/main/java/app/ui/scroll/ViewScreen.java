/*
 * Slot base for a single view found by id. Its bind and release do nothing, so subclasses override
 * only what they need, as FastScrollerSlot does with tearDown.
 */
package app.ui.scroll;

import android.content.Context;
import android.view.View;

import app.view.slot.ViewSlot;

public abstract class ViewScreen<T extends View> extends ViewSlot<T> {
    @Override
    public void bind(Context context) {
    }

    @Override
    public void release(Context context) {
    }

    public ViewScreen(int viewId) {
        super(viewId);
    }
}
