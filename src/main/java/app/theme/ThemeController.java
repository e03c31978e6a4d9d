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
    public static void applyWithDefaults(ThemeController themeController,
                                                                 Context context,
                                                                 boolean darkMode,
                                                                 int baseTheme,
                                                                 int primaryColor,
                                                                 int accentColor, int defaultsMask, Object unused) {
        // Bit 2 defaults dark mode to false; later defaults depend on it, so it is resolved first.
        if ((defaultsMask & 2) != 0) {
            darkMode = false;
        }

        // Bit 4 derives the theme from dark mode, e.g. mask 6 gives dark mode false and the light
        // theme.
        baseTheme = ((defaultsMask & 4) != 0) ? (darkMode ? StyleIds.AppTheme_Dark : StyleIds.AppTheme_Light) : baseTheme;
        // Bits 8 and 16 load default primary and accent colors from the context's resources.
        primaryColor = ((defaultsMask & 8) != 0) ? ContextCompat.getColor(context, ColorIds.md_purple_700) : primaryColor;
        accentColor = (defaultsMask & 16) != 0 ? ContextCompat.getColor(context, ColorIds.md_green_700) : accentColor;

        themeController.applyThemeColors(context, darkMode, baseTheme, primaryColor, accentColor);
    }
}
