package app.theme;

import android.content.Context;

import app.theme2.ThemePrefUtils;
import app.theme2.ThemeValues;

/**
 * Sets the primary color in both the stored preferences and the shared in-memory value.
 */
public final class PrimaryColorUpdater extends n.l.c.j_2 implements n.l.b.l_2<ThemeManager, n.h> {
    /** Primary Color value*/
    public final int primaryColor;

    /** Current Context */
    public final Context context;

    /**
     * Storing under "primary_color" lets the primary color listener registered in onResume see the
     * change.
     */
    @Override
    public n.h c(ThemeManager setTheme) {
        n.l.c.i_2.e(setTheme, "$receiver");
        ThemePrefUtils.getInstance(context).prefs.putInt("primary_color", primaryColor);
        ThemeValues.primaryColor = primaryColor;
        return n.h.a;
    }

    public PrimaryColorUpdater(Context context, int primaryColor) {
        super(1);
        this.context = context;
        this.primaryColor = primaryColor;
    }
}
