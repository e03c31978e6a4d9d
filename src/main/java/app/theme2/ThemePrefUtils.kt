/*
 * Reads theme settings from a shared PrefsManager: the base theme as an integer, and two flags for
 * coloring the status and navigation bars that default to true. The companion keeps one lazily
 * created instance. Each getInstance call also reloads the default primary color, accent color and
 * theme string from resources. readBaseTheme sets ThemeValues.isDarkTheme as a side effect, so
 * callers of isBaseThemeDark update that flag too.
 */
package app.theme2

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import app.theme.ColorIds
import app.theme.IntegerIds
import app.files.parseIntOr
import app.media.PrefsManager

/**
 * Provides common theme related preferences.
 */
@SuppressLint("ApplySharedPref")
open class ThemePrefUtils(context: Context) {

    @JvmField val prefs: PrefsManager = PrefsManager.provider.getInstance(context)

    fun readBaseTheme(defaultValue: String): Int {
        // A null stored string yields 0 without calling parseIntOr.
        val valueInt = prefs.getString("base_theme", defaultValue)?.let { parseIntOr(it, 0) } ?: 0
        return valueInt.also {
            // Only the value 1 counts as dark; 0, 2 or any other value clears the flag.
            ThemeValues.isDarkTheme = (valueInt == 1)
        }
    }

    /**
     * @return the mode(Boolean) whether the status and navigation bars should be colored
     */
    fun isColoredStatusNavBar(): Boolean {
        return prefs.getBoolean("colored_status_navigation_bar", true)
    }

    /**
     * @return the mode(Boolean) whether the status bar should be colored with the primary color
     */
    fun isColoredStatusBar(): Boolean {
        return prefs.getBoolean("colored_status_bar", true)
    }

    companion object {
        private var instance: ThemePrefUtils? = null

        @JvmField
        var defaultPrimaryColor = 0xFF0000FF.toInt()
        @JvmField
        var defaultAccentColor = 0xFFFF0000.toInt()
        @JvmField
        var defaultTheme = 0.toString()

        @JvmStatic
        fun getInstance(context: Context): ThemePrefUtils {
            // The instance keeps the first context it was given; later contexts only refresh the
            // three defaults below.
            if (instance == null) instance = ThemePrefUtils(context)
            defaultPrimaryColor = ContextCompat.getColor(context, ColorIds.colorPrimary)
            defaultAccentColor = ContextCompat.getColor(context, ColorIds.colorAccent)
            defaultTheme = context.resources.getInteger(IntegerIds.default_theme).toString()
            return instance!!
        }
    }

    /**
     * Goes through readBaseTheme, so it also rewrites ThemeValues.isDarkTheme.
     */
    fun isBaseThemeDark(defaultValue: String): Boolean = readBaseTheme(defaultValue) == 1
}
