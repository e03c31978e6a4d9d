/*
 * Process-wide settings access on top of PrefsManager, created lazily with double-checked locking
 * in Companion.getInstance. Getters read typed values with fallbacks, and the excluded-folder list
 * is stored as one comma-separated string that is returned as an ordered set. Change listeners are
 * kept in the PrefsManager's list. The PrefsManager registers itself with the underlying
 * SharedPreferences only while that list is non-empty.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.media.PrefsManager;
import app.media.folder.ConfigValues;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AppSettings {
    /**
     * Volatile so that the unlocked read in Companion.getInstance sees a fully built instance
     * published by another thread.
     */
    public static volatile AppSettings instance;
    public static final Companion Companion = new Companion();
    /** The sort value used until one is chosen: name, ascending. */
    public static final int defaultSort = ConfigValues.NAME_ASCENDING;
    /** The layout mode of the folder and file screens until one is chosen. */
    public static final int defaultLayoutMode = 2;
    public PrefsManager preferences;

    public AppSettings(PrefsManager preferences) {
        this.preferences = preferences;
    }

    public final int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public final String getUri() {
        return preferences.getString("uri", null);
    }

    /** The granted SD-card document tree (the "uri" setting). */
    public final String getSdCardUri() {
        return getUri();
    }

    public final int getColumnCount(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public final int readInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public final boolean isShowHidden() {
        return preferences.getBoolean("show_hidden", false);
    }

    public final Set<String> getExcludedFolders() {
        String values = preferences.getString("excluded_folder", "");
        if (values == null) {
            values = "";
        }
        // An empty string must map to an empty set, because splitting "" would yield one empty
        // entry. toSet keeps first-seen order and drops duplicates: "a,b,a" gives {a, b}.
        Set<String> excluded = values.isEmpty()
                ? new LinkedHashSet<>()
                : CollectionsKt.toSet(StringsKt.split(values, new String[]{","}, false, 0));
        return excluded;
    }

    // Stores the stored value minus one, never letting it reach zero
    public final int decrementCounter(String key) {
        // Worked example: a missing key reads 2 and stores 1, while a stored 1 would become 0 and
        // is held at 1 instead.
        int counter = getInt(key, 2) - 1;
        if (counter == 0) counter = 1;
        preferences.putInt(key, counter);
        return counter;
    }

    public final void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        PrefsManager preferences = this.preferences;
        // The size is read before adding, so registration with SharedPreferences happens only when
        // the list was empty.
        int count = preferences.listeners.size();
        preferences.listeners.add(listener);
        if (count == 0) {
            preferences.preferences.registerOnSharedPreferenceChangeListener(preferences);
        }
    }

    public final void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        PrefsManager preferences = this.preferences;
        preferences.listeners.remove(listener);
        // Once the last listener is removed, the PrefsManager detaches from SharedPreferences, so
        // changes no longer reach it.
        if (preferences.listeners.size() == 0) {
            preferences.preferences.unregisterOnSharedPreferenceChangeListener(preferences);
        }
    }

    public static AppSettings getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static AppSettings from(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final AppSettings getInstance(Context context) {
            AppSettings instance = AppSettings.instance;
            // The fast path skips locking once the instance exists. The second check inside the
            // lock stops two threads that both saw null from each building an instance.
            if (instance == null) {
                synchronized (this) {
                    instance = AppSettings.instance;
                    if (instance == null) {
                        instance = new AppSettings(PrefsManager.provider.getInstance(context));
                        AppSettings.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
}
