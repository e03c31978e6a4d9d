/*
 * Adapts a color callback to a TintedTabLayout: kind 0 sets its background color and kind 1 its
 * selected-tab indicator color. Any other kind reaches throw null, which raises a
 * NullPointerException.
 */
package app.appbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabColorCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final int kind;
    public final Object view;

    @Override
    public final Unit invoke(Integer value) {
        switch (kind) {
            case 0:
                ((TintedTabLayout) view).setBackgroundColor(value);

                return Unit.INSTANCE;

            case 1:
                ((TintedTabLayout) view).setSelectedTabIndicatorColor(value);

                return Unit.INSTANCE;

        }

        throw null;
    }

    public TabColorCallback(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.view = owner;
    }
}
