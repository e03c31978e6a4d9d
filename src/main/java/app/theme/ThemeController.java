package app.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Theme controller which facilitates changing of the app theme & its colors.
 */
public abstract class ThemeController {

    /** Abstract member declaration for applying theme colors.*/
    public abstract void applyThemeColors(Context context, boolean darkMode, int baseTheme,
                                          int primaryColor, int accentColor);

    /** Abstract member declaration for applying theme. */
    public abstract void applyTheme(Context context);

    /** Abstract member declaration for applying onPause lifecycle event.*/
    public abstract void onPause(Context context);

    /** Abstract member declaration for applying onResume lifecycle event. */
    public abstract void onResume(Context context);

    /** Class constructor*/
    public ThemeController() {
    }

    /** Applies theme colors, using defaults for the arguments flagged in the mask. */
    public static /* synthetic */ void applyWithDefaults$default(ThemeController themeController,
                                                                 Context context,
                                                                 boolean z,
                                                                 int i,
                                                                 int i2,
                                                                 int i3, int i4, Object obj) {
        // Bit 2 defaults dark mode to false; later defaults depend on it, so it is resolved first.
        if ((i4 & 2) != 0) {
            z = false;
        }

        // Bit 4 derives the theme from dark mode, e.g. mask 6 gives dark mode false and the light
        // theme.
        i = ((i4 & 4) != 0) ? (z ? StyleIds.AppTheme_Dark : StyleIds.AppTheme_Light) : i;
        // Bits 8 and 16 load default primary and accent colors from the context's resources.
        i2 = ((i4 & 8) != 0) ? ContextCompat.getColor(context, ColorIds.md_purple_700) : i2;
        i3 = (i4 & 16) != 0 ? ContextCompat.getColor(context, ColorIds.md_green_700) : i3;

        themeController.applyThemeColors(context, z, i, i2, i3);
    }
}
