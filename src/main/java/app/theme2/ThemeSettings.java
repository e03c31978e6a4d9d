package app.theme2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.media.PrefsManager;
import app.theme.util.ColorObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The theme preferences of one screen or view: hands the stored colours and the base theme to the
 * listeners registered here, once at once and again on every change of the preference.
 */
public final class ThemeSettings implements ColorObserver {
    /** The keys whose change is a change of the theme. */
    private static final String[] THEME_KEYS = {"base_theme", "primary_color", "accent_color"};

    public final PreferenceListener preferenceListener = new PreferenceListener();

    private final Context context;
    private final SharedPreferences preferences;
    private final List<KeyListener> keyListeners = new ArrayList<>();
    private final List<Function1<? super Integer, Unit>> themeListeners = new ArrayList<>();

    public ThemeSettings(Context context) {
        this.context = context;
        this.preferences = PrefsManager.provider.getInstance(context).preferences;
    }

    @Override
    public void observe(String key, int def, Function1<? super Integer, Unit> listener) {
        // The listener is added before its first call, so a change it makes to the preference
        // during that call also reaches it.
        keyListeners.add(new KeyListener(key, def, listener));
        preferenceListener.register();
        // The first value is given at once, as def while nothing is stored.
        listener.invoke(preferences.getInt(key, def));
    }

    @Override
    public void observeAll(Function1<? super Integer, Unit> listener) {
        themeListeners.add(listener);
        preferenceListener.register();
        listener.invoke(baseTheme());
    }

    /** Drops every listener registered here; the views and screens register again when shown. */
    public void unregisterListeners() {
        // The preference listener stays registered; only destroy() unregisters it.
        keyListeners.clear();
        themeListeners.clear();
    }

    /**
     * Theme listeners get the base theme index read through ThemePrefUtils, not a raw preference
     * value.
     */
    private int baseTheme() {
        return ThemePrefUtils.getInstance(context).readBaseTheme(ThemePrefUtils.defaultTheme);
    }

    private void onChanged(String key) {
        // A copy is iterated, so a listener may add or clear listeners during the call without a
        // ConcurrentModificationException.
        for (KeyListener keyListener : new ArrayList<>(keyListeners)) {
            if (keyListener.key.equals(key)) {
                // getInt throws ClassCastException if the key holds a value that is not an int.
                keyListener.listener.invoke(preferences.getInt(key, keyListener.def));
            }
        }
        // Any of the three keys re-reads the base theme once. A key that is both observed and a
        // theme key notifies both lists.
        for (String themeKey : THEME_KEYS) {
            if (themeKey.equals(key)) {
                int theme = baseTheme();
                for (Function1<? super Integer, Unit> listener : new ArrayList<>(themeListeners)) {
                    listener.invoke(theme);
                }
            }
        }
    }

    private static final class KeyListener {
        final String key;
        final int def;
        final Function1<? super Integer, Unit> listener;

        KeyListener(String key, int def, Function1<? super Integer, Unit> listener) {
            this.key = key;
            this.def = def;
            this.listener = listener;
        }
    }

    /**
     * The link to the preferences. It is held here because SharedPreferences keeps its listeners
     * only weakly; destroy() cuts it, and the next observe call makes it again.
     */
    public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        private boolean registered;

        void register() {
            // The flag keeps one registration, however many observe calls come in.
            if (!registered) {
                preferences.registerOnSharedPreferenceChangeListener(this);
                registered = true;
            }
        }

        public void destroy() {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
            // After destroy, the next observe or observeAll registers again.
            registered = false;
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Newer Android sends a null key when the preferences are cleared. It is ignored, so
            // listeners are not told of a clear.
            if (key != null) {
                onChanged(key);
            }
        }
    }
}
