package app.core.ui.adapter.delegate;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Row delegate for a fixed number of sections of a list.
 *
 * @param <T> item type
 */
public abstract class SectionedAdapter<T> extends SelectableAdapter<T> {

    public final int sectionCount;

    public SectionedAdapter(int sectionCount, Function2<? super View, ? super Integer, Unit> clickListener,
            Function2<? super View, ? super Integer, Boolean> longClickListener) {
        super(clickListener, longClickListener);
        // The field is final, so the section count is fixed for the delegate's whole lifetime.
        this.sectionCount = sectionCount;
    }
}
