/*
 * Binds a slot to the view found by its id under a root, then lets group slots initialise.
 */
package app.view.slot;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SlotManager {
    public ArrayList<ViewSlot<?>> slots=new ArrayList<>();

    public final void bindSlot(View view, ViewSlot<?> slot) {
        Intrinsics.checkNotNullParameter(view, "view");
        slot.view=view.findViewById(slot.viewId);
        // Runs after the assignment, so onViewBound sees the found view.
        if (slot instanceof ViewGroupSlot) {
            ((ViewGroupSlot<?>) slot).onViewBound();
        }
    }


}
