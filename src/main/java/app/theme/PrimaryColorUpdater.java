/*
 * Function object run against a ThemeManager that saves the captured primary color under
 * "primary_color" in the theme preferences and then assigns it to ThemeValues.primaryColor. The
 * manager argument is only checked for null.
 */
package app.theme;

import android.content.Context;

import app.theme2.ThemePrefUtils;
import app.theme2.ThemeValues;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryColorUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ThemeManager, kotlin.Unit> {
    /** Primary Color value*/
    public final int primaryColor;

    /** Current Context */
    public final Context context;

    @Override
    public kotlin.Unit invoke(ThemeManager manager) {
        Intrinsics.checkNotNullParameter(manager, "$receiver");
        ThemePrefUtils.getInstance(context).prefs.putInt("primary_color", primaryColor);
        // Set by direct field assignment, whereas the accent updater goes through a setter.
        ThemeValues.primaryColor = primaryColor;
        return kotlin.Unit.INSTANCE;
    }

    public PrimaryColorUpdater(Context context, int primaryColor) {
        super(1);
        this.context = context;
        this.primaryColor = primaryColor;
    }
}
