/*
 * Function object run against a ThemeManager. It saves the captured accent color under
 * "accent_color" in the theme preferences, then passes it to ThemeValues.setAccentColor, so the
 * stored value and the live value change together. The manager argument is only checked for null.
 */
package app.theme;

import android.content.Context;

import app.theme2.ThemePrefUtils;
import app.theme2.ThemeValues;
import kotlin.jvm.internal.Intrinsics;

/** An update class for setting the accent color. */
public final class AccentColorUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ThemeManager, kotlin.Unit> {
    public final int accentColor;

    public final Context context;

    /** Class constructor. */
    public AccentColorUpdater(Context context, int accentColor) {
        // Arity 1 matches Function1's single ThemeManager argument.
        super(1);
        this.context = context;
        this.accentColor = accentColor;
    }

    public kotlin.Unit invoke(ThemeManager manager) {
        Intrinsics.checkNotNullParameter(manager, "$receiver");
        ThemePrefUtils.getInstance(context).prefs.putInt("accent_color", accentColor);
        ThemeValues.setAccentColor(accentColor);
        return kotlin.Unit.INSTANCE;
    }
}
