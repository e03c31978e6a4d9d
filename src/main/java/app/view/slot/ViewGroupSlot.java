/*
 * ViewSlot over a ViewGroup, with an onViewBound hook that SlotManager.bindSlot calls once view is
 * set.
 */
package app.view.slot;

import android.view.ViewGroup;

public abstract class ViewGroupSlot<T extends ViewGroup> extends ViewSlot<T> {
    public ViewGroupSlot(int viewId) {
        super(viewId);
    }

    /**
     * 用来绑定 view 了之后初始化数据
     */
    public abstract void onViewBound();
}
