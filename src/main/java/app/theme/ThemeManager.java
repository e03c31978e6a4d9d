package app.theme;

import android.content.Context;
import android.content.SharedPreferences;

import app.media.PrefsManager;
import app.theme2.ThemePrefUtils;
import app.theme2.ThemeSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeManager {
    public int theme;
    public ThemeSettings themeSettings;

    public ThemeManager() {
        super();
        // -1 until ThemeDelegate.applyTheme stores the theme the activity was created with;
        // ThemeChangeListener recreates the activity when the stored theme differs from it.
        this.theme = -1;
    }

    // Runs the setup block, then clears the first-launch flag.
    public final void applyUpdate(Context context, Function1<? super ThemeManager, Unit> func) {
        // The block runs before the flag is written; if it throws, "first_time" keeps its value.
        func.invoke(this);
        PrefsManager prefsManager = ThemePrefUtils.getInstance(context).prefs;
        SharedPreferences.Editor editor = prefsManager.preferences.edit();
        // apply() writes asynchronously, so the flag may not be on disk yet when this method
        // returns.
        editor.putBoolean("first_time", false).apply();
    }
}
