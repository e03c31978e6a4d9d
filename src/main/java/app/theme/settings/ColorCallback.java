package app.theme.settings;

import n.h;
import n.l.b.l_2;
import n.l.c.j_2;

/**
 * Callback for the color dialogs. Kinds 0 and 1 set the primary color, and kinds 2 and 3 set the
 * accent color. fragment must be a ThemeSettingsFragment, or the cast fails.
 */
public final class ColorCallback extends j_2 implements l_2<Integer, h> {
    public final int kind;
    public final Object fragment;

    @Override
    public final Object c(Object value) {
        switch (kind) {
            case 0:
                int intValue = ((Number) value).intValue();
                ThemeSettingsFragment.setPrimaryColor((ThemeSettingsFragment) fragment, intValue);

                return h.a;

            case 1:
                int intValue2 = ((Number) value).intValue();
                ThemeSettingsFragment.setPrimaryColor((ThemeSettingsFragment) fragment, intValue2);

                return h.a;

            case 2:
                int intValue3 = ((Number) value).intValue();
                ThemeSettingsFragment.setAccentColor((ThemeSettingsFragment) fragment, intValue3);

                return h.a;

            case 3:
                int intValue4 = ((Number) value).intValue();
                ThemeSettingsFragment.setAccentColor((ThemeSettingsFragment) fragment, intValue4);

                return h.a;

        }

        // Any other kind throws a NullPointerException.
        throw null;
    }

    public ColorCallback(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.fragment = owner;
    }
}
