package app.theme;

import app.theme2.ThemeValues;

/** An update class for setting the dark mode. */
public final class DarkModeUpdater extends n.l.c.j_2 implements n.l.b.l_2<ThemeManager, n.h> {
    /**
     * Only the in-memory value changes; the flag is not written to preferences here.
     */
    public final boolean darkMode;

    /** Class constructor. */
    public DarkModeUpdater(boolean darkMode) {
        super(1);
        this.darkMode = darkMode;
    }

    public n.h c(ThemeManager setTheme) {
        n.l.c.i_2.e(setTheme, "$receiver");

        ThemeValues.darkMode = darkMode;
        return n.h.a;
    }
}
