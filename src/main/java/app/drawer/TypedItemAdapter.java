package app.drawer;

import android.view.View;

import app.core.ui.adapter.delegate.SectionedAdapter;
import app.ui.marker.Marker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A typed adapter set up with a single section which only handles the items at position 0.
 *
 * @param <T> the type of the items of this list.
 */
public abstract class TypedItemAdapter<T extends Marker> extends SectionedAdapter {
    @Override
    public boolean matches(Object item, int position) {
        return position == 0;
    }

    public TypedItemAdapter(
            Function2<? super View, ? super Integer, Unit> clickListener,
            Function2<? super View, ? super Integer, Boolean> longClickListener) {
        // Exactly one section, which fits matching only position 0.
        super(1, clickListener, longClickListener);
    }
}
