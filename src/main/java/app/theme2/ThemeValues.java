package app.theme2;

/**
 * The app's current theme, held in memory for the whole process. ThemeDelegate fills it when an
 * activity starts (from the stored preferences, or from the defaults on the first launch), the
 * theme screen's updaters change it, and ThemePrefUtils.readBaseTheme keeps the dark flag.
 */
public final class ThemeValues {
    /** Whether the base theme is the dark one (stored base_theme 1). */
    public static boolean isDarkTheme;

    /**
     * Set with the other colours when ThemeDelegate fills the theme; ThemeValues does not derive
     * it.
     */
    public static int primaryColor;

    public static int accentColor;

    /** Background of the screens: the window background of the current base theme. */
    public static int backgroundColor;

    /** Contextual action bars and fast scrollers take the accent colour. */
    public static int cabBackgroundColor;

    /**
     * Equal to accentColor only when it is set through setAccentColor.
     */
    public static int scrollerColor;

    private ThemeValues() {
    }

    /** Sets the colours that follow the accent colour. */
    public static void setAccentColor(int color) {
        // Assigning accentColor directly would leave cabBackgroundColor and scrollerColor on the
        // old colour; this keeps all three equal.
        accentColor = color;
        cabBackgroundColor = color;
        scrollerColor = color;
    }
}
