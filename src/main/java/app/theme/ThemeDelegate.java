package app.theme;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import app.log.AppLog;
import app.theme.inflater.ThemeInflaterFactory;
import app.theme2.ThemePrefUtils;
import app.theme2.ThemeSettings;
import app.theme2.ThemeValues;
import app.ui.StatusBarHelper;

import i.a.a.a.a;

/**
 * A class which lets you control the app's theme.
 */

public final class ThemeDelegate  extends ThemeController {

    /** The theme manager. */
    public ThemeManager themeState;

    /** Class constructor. */
    public ThemeDelegate() {
        themeState = new ThemeManager();
    }

    /**
     * Reuses existing settings if present so listeners attach to one shared instance, then watches
     * the primary color so changes reach this context.
     */
    @Override
    public void onResume(Context context) {
        n.l.c.i_2.e(context, "context");
        ThemeManager themeState = this.themeState;
        ThemeSettings settings = themeState.themeSettings;
        if (settings == null) {
            settings = new ThemeSettings(context);
        }
        themeState.themeSettings = settings;
        PrimaryColorObserver observer = new PrimaryColorObserver(context);
        settings.registerListener("primary_color", ThemePrefUtils.DEFAULT_PRIMARY_COLOR, observer);
        // Read back from the manager rather than the local so the change listener goes on the
        // stored instance.
        ThemeSettings currentSettings = themeState.themeSettings;
        if (currentSettings != null) {
            currentSettings.setOnChangedListener(new ThemeChangeObserver(themeState, context));
        }
    }

    /**
     * Drops the preference listeners added in onResume so a paused screen stops reacting to
     * changes.
     */
    @Override
    public void onPause(Context context) {
        n.l.c.i_2.e(context, "context");
        ThemeManager themeState = this.themeState;
        AppLog.log(themeState, "paused");
        ThemeSettings settings = themeState.themeSettings;
        if (settings != null) {
            settings.unregisterListeners();
        }
    }

    /**
     * Installs the inflater factory and base theme; setTheme only takes effect before views are
     * inflated, so this must run before the content view is set.
     */
    @Override
    public void applyTheme(Context context) {
        n.l.c.i_2.e(context, "context");
        ThemeManager themeState = this.themeState;
        ThemeSettings settings = themeState.themeSettings;
        themeState.themeSettings = settings == null ? new ThemeSettings(context) : settings;
        // A non-Activity context fails this cast with a ClassCastException, so the null check
        // below only covers a null context.
        Activity activity = (Activity) context;
        if (activity != null) {
            j.b.k.k_2 compatActivity = activity instanceof j.b.k.k_2 ? (j.b.k.k_2) activity : null;
            if (compatActivity != null) {
                LayoutInflater layoutInflater = compatActivity.getLayoutInflater();
                n.l.c.i_2.d(layoutInflater, "layoutInflater");
                // Only compat activities get the theming inflater factory; other activities still
                // get the base theme.
                a.w0(layoutInflater, new ThemeInflaterFactory(compatActivity, null, compatActivity.D()));
            }
            int baseTheme = ThemePrefUtils.getInstance(context).getThemeIndex(ThemePrefUtils.THEME_PREF_KEY);
            themeState.baseTheme = baseTheme;
            // -1 means no theme has been stored yet
            if (baseTheme != -1) {
                // Stored index 1 selects the dark theme; any other stored value selects the light
                // theme.
                activity.setTheme(baseTheme == 1 ? StyleIds.AppTheme_Dark : StyleIds.AppTheme_Light);
            }
        }
    }

    /**
     * On the first launch the passed defaults become the current values; afterwards stored
     * preferences win and the arguments are only fallbacks. baseTheme is not read here.
     */
    @Override
    public void applyThemeColors(Context context,
                                 boolean darkMode,
                                 int baseTheme,
                                 int primaryColor,
                                 int accentColor) {

        n.l.c.i_2.e(context, "context");
        ThemeManager themeState = this.themeState;
        if (ThemePrefUtils.getInstance(context).prefs.getBoolean("first_time", true)) {
            /** Stores the given defaults on the first launch. */
            final class DefaultsUpdater extends n.l.c.j_2 implements n.l.b.l_2<ThemeManager, n.h> {
                DefaultsUpdater() {
                    super(1);
                }

                @Override
                public n.h c(ThemeManager setTheme) {
                    n.l.c.i_2.e(setTheme, "$receiver");
                    ThemeValues.darkMode = darkMode;
                    ThemeValues.primaryColor = primaryColor;
                    ThemeValues.accentColor = accentColor;
                    return n.h.a;
                }
            }
            themeState.applyUpdate(context, new DefaultsUpdater());
        } else {
            // The dark flag is passed as "1" or "0" as the fallback for the stored value.
            ThemeValues.darkMode = ThemePrefUtils.getInstance(context).isDarkMode(darkMode ? "1" : "0");
            ThemeValues.primaryColor = ThemePrefUtils.getInstance(context).prefs.getInt("primary_color", primaryColor);
            ThemeValues.accentColor = ThemePrefUtils.getInstance(context).prefs.getInt("accent_color", accentColor);
        }
        // The status bar can only be colored through an Activity, so other contexts skip this
        // step.
        if (context instanceof Activity) {
            StatusBarHelper.setStatusBarColor((Activity) context, ThemeValues.primaryColor,
                ThemePrefUtils.getInstance(context).isLightStatusBar());
        }
    }
}
