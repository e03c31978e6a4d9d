package app.appbar;

import n.h;
import n.l.b.l_2;
import n.l.c.j_2;

/**
 * Kind 0 sets the background from the primary color, and kind 1 sets the selected tab indicator
 * from the accent color. view must be a TintedTabLayout.
 */
public final class TabColorCallback extends j_2 implements l_2<Integer, h> {
    public final int kind;
    public final Object view;

    @Override
    public final Object c(Object value) {
        switch (kind) {
            case 0:
                int intValue = ((Number) value).intValue();
                ((TintedTabLayout) view).setBackgroundColor(intValue);

                return h.a;

            case 1:
                int intValue2 = ((Number) value).intValue();
                ((TintedTabLayout) view).setSelectedTabIndicatorColor(intValue2);

                return h.a;

        }

        // Any other kind throws a NullPointerException.
        throw null;
    }

    public TabColorCallback(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.view = owner;
    }
}
