/*
 * Implements ThemeController around one ThemeManager whose ThemeSettings is created from the
 * context when missing and then shared by every method. applyTheme installs an inflater factory
 * and the stored light or dark style on an activity. applyThemeColors fills the static
 * ThemeValues, reads the window background and tints the status bar. onResume registers settings
 * observers and onPause unregisters them, so calls to the two must be paired.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import app.log.Logger;
import app.theme.inflater.ThemeInflaterFactory;
import app.theme2.ThemePrefUtils;
import app.theme2.ThemeSettings;
import app.theme2.ThemeValues;
import app.ui.StatusBarHelper;

import kotlin.jvm.internal.Intrinsics;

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

    @Override
    public void onResume(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reuses the settings kept from an earlier call, so a pause and resume re-register
        // observers on the same instance.
        ThemeSettings settings = themeState.themeSettings;
        if (settings == null) {
            settings = new ThemeSettings(context);
        }
        themeState.themeSettings = settings;
        // The primary color key gets its own ActivityThemeApplier, along with
        // ThemePrefUtils.defaultPrimaryColor, before observeAll adds a ThemeChangeListener bound
        // to this manager and context.
        ActivityThemeApplier observer = new ActivityThemeApplier(context);
        settings.observe("primary_color", ThemePrefUtils.defaultPrimaryColor, observer);
        ThemeSettings currentSettings = themeState.themeSettings;
        if (currentSettings != null) {
            currentSettings.observeAll(new ThemeChangeListener(themeState, context));
        }
    }

    @Override
    public void onPause(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.log(themeState, "paused");
        // Only unregisters; the settings stay on themeState for the next onResume to reuse.
        ThemeSettings settings = themeState.themeSettings;
        if (settings != null) {
            settings.unregisterListeners();
        }
    }

    @Override
    public void applyTheme(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ThemeSettings settings = themeState.themeSettings;
        themeState.themeSettings = settings == null ? new ThemeSettings(context) : settings;
        // The context must be an Activity, because any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        if (activity != null) {
            AppCompatActivity compatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
            if (compatActivity != null) {
                LayoutInflater layoutInflater = compatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                // The factory and setTheme affect only views inflated afterwards, so this must run
                // before the activity inflates its layout. A second Factory2 on the same inflater
                // throws IllegalStateException.
                LayoutInflaterCompat.setFactory2(layoutInflater, new ThemeInflaterFactory(compatActivity, null, compatActivity.getDelegate()));
            }
            int baseTheme = ThemePrefUtils.getInstance(context).readBaseTheme(ThemePrefUtils.defaultTheme);
            themeState.theme = baseTheme;
            // -1 means no theme has been stored yet
            if (baseTheme != -1) {
                // For example, a stored 1 selects AppTheme_Dark, while 0 or any other value except
                // -1 selects AppTheme_Light.
                activity.setTheme(baseTheme == 1 ? StyleIds.AppTheme_Dark : StyleIds.AppTheme_Light);
            }
        }
    }

    @Override
    public void applyThemeColors(Context context,
                                 boolean darkMode,
                                 int baseTheme,
                                 int primaryColor,
                                 int accentColor) {

        Intrinsics.checkNotNullParameter(context, "context");
        // While first_time reads true, which is also the default passed, the arguments are applied
        // as given through applyUpdate. Otherwise the stored values win and the arguments serve
        // only as defaults for the reads.
        if (ThemePrefUtils.getInstance(context).prefs.getBoolean("first_time", true)) {
            /** Stores the given defaults on the first launch. */
            final class DefaultsUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ThemeManager, kotlin.Unit> {
                DefaultsUpdater() {
                    super(1);
                }

                @Override
                public kotlin.Unit invoke(ThemeManager manager) {
                    Intrinsics.checkNotNullParameter(manager, "$receiver");
                    ThemeValues.isDarkTheme = darkMode;
                    ThemeValues.primaryColor = primaryColor;
                    ThemeValues.setAccentColor(accentColor);
                    return kotlin.Unit.INSTANCE;
                }
            }
            themeState.applyUpdate(context, new DefaultsUpdater());
        } else {
            // The default string handed to isBaseThemeDark is "1" when darkMode is true and "0"
            // when it is false.
            ThemeValues.isDarkTheme = ThemePrefUtils.getInstance(context).isBaseThemeDark(darkMode ? "1" : "0");
            ThemeValues.primaryColor = ThemePrefUtils.getInstance(context).prefs.getInt("primary_color", primaryColor);
            ThemeValues.setAccentColor(ThemePrefUtils.getInstance(context).prefs.getInt("accent_color", accentColor));
        }
        // Screens are painted with the window background of the theme applyTheme set.
        TypedValue background = new TypedValue();
        // When the theme lacks colorBackground this returns false, and backgroundColor keeps its
        // previous value.
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true)) {
            ThemeValues.backgroundColor = background.data;
        }
        if (context instanceof Activity) {
            // Runs after ThemeValues.primaryColor is set above, so the status bar gets the color
            // from whichever branch ran; non-Activity contexts skip it.
            StatusBarHelper.setStatusBarColor((Activity) context, ThemeValues.primaryColor,
                ThemePrefUtils.getInstance(context).isColoredStatusBar());
        }
    }
}
