package app.drawer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composite list adapter which adds a drawer list adapter initialized with the provided click
 * listeners. A missing long click listener, or one returning null, counts as not handled.
 */
public class ClickableItemAdapter extends ItemAdapterBase {
    public final Function2<View, Integer, Unit> clickListener;
    public final Function2<View, Integer, Boolean> longClickListener;

    @SuppressWarnings("unchecked")
    public ClickableItemAdapter(
            Function2<? super View, ? super Integer, Unit> clickListener,
            Function2<? super View, ? super Integer, Boolean> longClickListener) {
        super();
        // Narrowing the wildcard types is unchecked, but the listener is only invoked with a View
        // and an Integer, which both bounds accept.
        this.clickListener = (Function2<View, Integer, Unit>) clickListener;
        this.longClickListener = (Function2<View, Integer, Boolean>) longClickListener;
        // The wrapper turns a missing long click listener into false. It also does this when the
        // listener returns null. The drawer delegate therefore always gets a plain true or false.
        delegates.addDelegate(new DrawerListAdapter(clickListener, (Function2<View, Integer, Boolean>) (view, position) -> {
            // Reads the field at call time rather than the constructor argument. The effect is the
            // same because the field is final.
            Function2<View, Integer, Boolean> listener = this.longClickListener;
            Boolean handled;
            if (listener != null && (handled = listener.invoke(view, position)) != null) {
                return handled;
            }
            return false;
        }));
    }
}
