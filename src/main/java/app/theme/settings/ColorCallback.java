/*
 * Adapts a picked color to ThemeSettingsFragment: kinds 0 and 1 call setPrimaryColor, and kinds 2
 * and 3 call setAccentColor, so each pair acts alike. The value is unboxed through Number, so a
 * null value throws. Any other kind reaches throw null, which raises a NullPointerException.
 */
package app.theme.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final int kind;
    public final Object fragment;

    @Override
    public final Unit invoke(Integer value) {
        switch (kind) {
            case 0:
                int intValue = ((Number) value).intValue();
                ThemeSettingsFragment.setPrimaryColor((ThemeSettingsFragment) fragment, intValue);

                return Unit.INSTANCE;

            case 1:
                int intValue2 = ((Number) value).intValue();
                ThemeSettingsFragment.setPrimaryColor((ThemeSettingsFragment) fragment, intValue2);

                return Unit.INSTANCE;

            case 2:
                int intValue3 = ((Number) value).intValue();
                ThemeSettingsFragment.setAccentColor((ThemeSettingsFragment) fragment, intValue3);

                return Unit.INSTANCE;

            case 3:
                int intValue4 = ((Number) value).intValue();
                ThemeSettingsFragment.setAccentColor((ThemeSettingsFragment) fragment, intValue4);

                return Unit.INSTANCE;

        }

        throw null;
    }

    /**
     * super(1) gives the Kotlin Lambda base an arity of one, matching invoke's single argument.
     */
    public ColorCallback(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.fragment = owner;
    }
}
