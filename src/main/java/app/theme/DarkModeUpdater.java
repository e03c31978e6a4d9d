/*
 * Function object run against a ThemeManager that only sets the static ThemeValues.isDarkTheme to
 * the captured flag. Unlike the color updaters it writes no preference, so this class does not
 * save the choice.
 */
package app.theme;

import app.theme2.ThemeValues;
import kotlin.jvm.internal.Intrinsics;

/** An update class for setting the dark mode. */
public final class DarkModeUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ThemeManager, kotlin.Unit> {
    public final boolean darkMode;

    /** Class constructor. */
    public DarkModeUpdater(boolean darkMode) {
        super(1);
        this.darkMode = darkMode;
    }

    public kotlin.Unit invoke(ThemeManager manager) {
        Intrinsics.checkNotNullParameter(manager, "$receiver");

        ThemeValues.isDarkTheme = darkMode;
        return kotlin.Unit.INSTANCE;
    }
}
