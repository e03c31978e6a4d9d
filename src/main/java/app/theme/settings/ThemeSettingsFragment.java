/*
 * Connects the theme preference screen to live theme changes. setupPreferences looks up the
 * preferences, seeds both color swatches from ThemeValues and registers this fragment as listener.
 * A click on a color swatch opens a MaterialDialog color chooser. The chooser gets an
 * AccentColorCallback or PrimaryColorCallback that wraps a ColorCallback leading to setAccentColor
 * or setPrimaryColor. Color and dark-mode changes are sent as updater objects to
 * themeHelper.themeState.applyUpdate together with the current activity, while the bar checkboxes
 * call StatusBarHelper directly.
 */
package app.theme.settings;

import android.graphics.Color;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import androidx.fragment.app.FragmentActivity;

import app.theme.AccentColorUpdater;
import app.theme.DarkModeUpdater;
import app.theme.PrimaryColorUpdater;
import app.theme.StringIds;
import app.theme.XmlIds;
import app.theme.ThemeDelegate;
import app.theme2.ThemePrefUtils;
import app.theme2.ThemeValues;
import app.ui.colors.AccentColorCallback;
import app.ui.colors.ColorStrings;
import app.ui.colors.PrimaryColorCallback;
import app.ui.StatusBarHelper;
import app.ui.navigation.BaseSettingsFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorPalette;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;

import com.themer.customviews.ColorPreference;

import kotlin.jvm.internal.Intrinsics;


/**
 * Settings screen for the base theme, the primary and accent colors, and colored system bars.
 * Value changes are handled in onPreferenceChange and clicks in onPreferenceClick. setupPreferences must assign both color
 * preference fields before either color setter runs.
 */
public class ThemeSettingsFragment extends BaseSettingsFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Its themeState receives every accent, primary and dark-mode update this fragment sends.
     */
    public final ThemeDelegate themeHelper = new ThemeDelegate();

    /**
     * Both color fields stay null until setupPreferences assigns them. The static setters throw an
     * uninitialized-property exception when the field they need is still null.
     */
    public ColorPreference primaryColorPref;
    public ColorPreference accentColorPref;

    /**
     * Reached through ColorCallback kinds 2 and 3 after a pick in the accent dialog. It updates
     * the swatch with an opaque black border (Color.BLACK), then posts an AccentColorUpdater to the
     * theme queue. When getActivity() gives null, the swatch still changes but nothing is posted.
     */
    public static final void setAccentColor(ThemeSettingsFragment fragment, int color) {
        ColorPreference colorPreference = fragment.accentColorPref;
        if (colorPreference != null) {
            colorPreference.color = color;
            colorPreference.borderColor = Color.BLACK;
            // Both fields are written first and notifyColorChanged is called last, so it runs with
            // the new color and border in place.
            colorPreference.notifyColorChanged();

            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                fragment.themeHelper.themeState.applyUpdate(activity, new AccentColorUpdater(activity, color));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("accentColorPref");
            throw null;
        }
    }

    /**
     * Works like setAccentColor for the primary swatch and is reached through ColorCallback kinds
     * 0 and 1. It posts a PrimaryColorUpdater, and when there is no activity the swatch still
     * changes.
     */
    public static final void setPrimaryColor(ThemeSettingsFragment fragment, int color) {
        ColorPreference colorPreference = fragment.primaryColorPref;
        if (colorPreference != null) {
            colorPreference.color = color;
            colorPreference.borderColor = Color.BLACK;
            colorPreference.notifyColorChanged();

            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                fragment.themeHelper.themeState.applyUpdate(activity, new PrimaryColorUpdater(activity, color));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("primaryColorPref");
            throw null;
        }
    }


    /**
     * ThemeFragment returns the same resource, so both screens inflate identical preferences.
     */
    @Override
    public int getPreferenceXmlResId() {
        return XmlIds.theme_pref;
    }

    @Override
    public int getTitleResId() {
        return StringIds.theme;
    }

    /**
     * Hook called by onDestroyView after the superclass call. The body is empty here and in
     * ThemeFragment.
     */
    public void onViewDestroyed() {

    }

    @Override
    public void setupPreferences(PreferenceScreen preferenceScreen) {
        Intrinsics.checkNotNullParameter(preferenceScreen, "preferenceScreen");

        // The base theme preference is optional. If it is absent, onPreferenceChange never sees base theme changes.
        Preference baseTheme = (ListPreference) preferenceScreen.findPreference("base_theme");
        if (baseTheme != null) {
            baseTheme.setOnPreferenceChangeListener(this);
        }

        // The "primary_color" and "accent_color" preferences are required: the null checks throw
        // if either is missing, and each cast fails if a preference is not a ColorPreference.
        Preference primaryPref = preferenceScreen.findPreference("primary_color");
        Intrinsics.checkNotNull(primaryPref);
        this.primaryColorPref = (ColorPreference) primaryPref;
        Preference accentPref = preferenceScreen.findPreference("accent_color");
        Intrinsics.checkNotNull(accentPref);
        this.accentColorPref = (ColorPreference) accentPref;
        // Both fields were just assigned from values checked as non-null. Each null test below
        // therefore passes on this path, and the throw branches at the end are not taken.
        ColorPreference colorPreference = this.primaryColorPref;
        if (colorPreference != null) {
            // Swatches start from the current ThemeValues colors with the same black border the
            // setters use.
            colorPreference.setColor(ThemeValues.primaryColor, Color.BLACK);

            ColorPreference colorPreference2 = this.accentColorPref;
            if (colorPreference2 != null) {
                colorPreference2.setColor(ThemeValues.accentColor, Color.BLACK);

                Preference accentClickPref = this.accentColorPref;
                if (accentClickPref != null) {
                    // With this listener in place, clicks on either swatch reach
                    // onPreferenceClick, which opens a chooser dialog.
                    accentClickPref.setOnPreferenceClickListener(this);
                    Preference primaryClickPref = this.primaryColorPref;
                    if (primaryClickPref != null) {
                        primaryClickPref.setOnPreferenceClickListener(this);
                        // The three bar checkboxes are optional. Each one present is wired to this
                        // fragment the same way as the color preferences, so onPreferenceClick sees its key.
                        Preference statusNavigationBar = (CheckBoxPreference) preferenceScreen.findPreference("colored_status_navigation_bar");
                        if (statusNavigationBar != null) {
                            statusNavigationBar.setOnPreferenceClickListener(this);
                        }

                        Preference statusBar = (CheckBoxPreference) preferenceScreen.findPreference("colored_status_bar");
                        if (statusBar != null) {
                            statusBar.setOnPreferenceClickListener(this);
                        }

                        Preference navigationBar = (CheckBoxPreference) preferenceScreen.findPreference("colored_navigation_bar");
                        if (navigationBar != null) {
                            navigationBar.setOnPreferenceClickListener(this);
                            // Both branches return at this point; the return only ends the method
                            // early.
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("primaryColorPref");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("accentColorPref");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("accentColorPref");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("primaryColorPref");
        throw null;
    }


    /**
     * Only base_theme is registered for changes in setupPreferences, so that is the only key acted
     * on. Returning true accepts every change.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(newValue, "newValue");

        final String key = preference.getKey();

        if (Intrinsics.areEqual(key, "base_theme")) {
            // The value may arrive as a String or an Integer; dark is true only for "1" or 1. For
            // example, "1" posts DarkModeUpdater(true), while "0", 2 or any other type posts
            // DarkModeUpdater(false).
            boolean dark = false;

            if (newValue instanceof String) {
                dark = Intrinsics.areEqual(newValue, String.valueOf(1));
            }

            if (newValue instanceof Integer) {
                dark = Intrinsics.areEqual(newValue, 1);
            }

            // When getActivity() gives null, the change is still accepted but no DarkModeUpdater is posted.
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                if (!dark) {
                    themeHelper.themeState.applyUpdate(activity, new DarkModeUpdater(false));

                } else {
                    themeHelper.themeState.applyUpdate(activity, new DarkModeUpdater(true));

                }
            }
        }

        return true;
    }

    /**
     * Returns true for the five handled keys and false when there is no activity, the key is null
     * or the key is not handled. Each case reads getActivity again before it uses the activity.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "p");

        if (getActivity() != null) {
            final String key = preference.getKey();

            if (key != null) {
                switch (key) {
                    // Each bar case passes the current primary color and the checkbox's checked
                    // state to StatusBarHelper. The cast holds because only the CheckBoxPreference
                    // instances found under these keys are registered.
                    case "colored_navigation_bar":
                        final FragmentActivity act = getActivity();

                        final int primary = ThemeValues.primaryColor;
                        final boolean checked = ((CheckBoxPreference) preference).isChecked();

                        if (act != null) {
                            StatusBarHelper.tintNavigationBar(act, primary, checked);

                        }

                        return true;
                    case "colored_status_bar":
                        final FragmentActivity act2 = getActivity();

                        final int primary2 = ThemeValues.primaryColor;
                        final boolean checked2 = ((CheckBoxPreference) preference).isChecked();

                        if (act2 != null) {
                            StatusBarHelper.tintStatusBar(act2, primary2, checked2);

                        }

                        return true;
                    case "colored_status_navigation_bar":
                        final FragmentActivity act3 = getActivity();

                        final int primary3 = ThemeValues.primaryColor;
                        final boolean checked3 = ((CheckBoxPreference) preference).isChecked();

                        if (act3 != null) {
                            StatusBarHelper.tintStatusAndNavigationBar(act3, primary3, checked3);

                        }

                        return true;
                    // The accent chooser starts on the current accent color and offers the Accent
                    // and AccentSub palettes. The "proversion" flag defaults to false when absent
                    // and only chooses between kinds 2 and 3, which both call setAccentColor. The
                    // boolean arguments to colorChooser are the same in both branches.
                    case "accent_color":
                        FragmentActivity act4 = getActivity();

                        final int initialSelection = ThemeValues.accentColor;

                        if (act4 != null) {
                            MaterialDialog dialog;

                            Intrinsics.checkNotNullExpressionValue(act4, "this");
                            if (ThemePrefUtils.getInstance(act4).prefs.getBoolean("proversion", false)) {
                                int[] colors = ColorPalette.INSTANCE.getAccent();

                                final int selection = initialSelection;
                                final int currentColor = ThemeValues.accentColor;

                                final ThemeSettingsFragment fragment = this;
                                final ColorCallback listener = new ColorCallback(2, fragment);

                                int[][] subColors = ColorPalette.INSTANCE.getAccentSub();

                                Intrinsics.checkNotNullParameter(act4, "context");

                                Intrinsics.checkNotNullParameter(colors, "colors");
                                Intrinsics.checkNotNullParameter(subColors, "subColors");

                                dialog = new MaterialDialog(act4, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                                dialog.title(ColorStrings.accent_colors, null);
                                // AccentColorCallback gets the palette arrays, the starting
                                // selection and the ColorCallback, so a pick can be resolved
                                // against these arrays before it reaches the fragment.
                                DialogColorChooserExtKt.colorChooser(dialog, colors, subColors, currentColor, true, false, false, false, new AccentColorCallback(colors, subColors, selection, listener));

                            } else {
                                int[] colors = ColorPalette.INSTANCE.getAccent();

                                final int selection = initialSelection;
                                final int currentColor = ThemeValues.accentColor;

                                final ThemeSettingsFragment fragment = this;
                                final ColorCallback listener = new ColorCallback(3, fragment);

                                int[][] subColors = ColorPalette.INSTANCE.getAccentSub();

                                Intrinsics.checkNotNullParameter(act4, "context");

                                Intrinsics.checkNotNullParameter(colors, "colors");
                                Intrinsics.checkNotNullParameter(subColors, "subColors");

                                dialog = new MaterialDialog(act4, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                                dialog.title(ColorStrings.accent_colors, null);
                                DialogColorChooserExtKt.colorChooser(dialog, colors, subColors, currentColor, true, false, false, false, new AccentColorCallback(colors, subColors, selection, listener));
                            }

                            // The positive button is added after the chooser is set up and before
                            // show. A new dialog is built on every click.
                            dialog.positiveButton(ColorStrings.select, null, null);
                            dialog.show();
                        }

                        return true;
                    case "primary_color":
                        FragmentActivity act5 = getActivity();

                        final int initialSelection2 = ThemeValues.primaryColor;

                        if (act5 != null) {
                            MaterialDialog dialog2;

                            Intrinsics.checkNotNullExpressionValue(act5, "this");
                            // As with the accent dialog, the flag only switches the callback kind
                            // between 0 and 1, which act alike. The primary dialog uses arrays Primary
                            // and PrimarySub instead of Accent and AccentSub.
                            if (ThemePrefUtils.getInstance(act5).prefs.getBoolean("proversion", false)) {
                                final int selection = initialSelection2;

                                final ThemeSettingsFragment fragment = this;
                                final ColorCallback listener = new ColorCallback(0, fragment);

                                Intrinsics.checkNotNullParameter(act5, "context");

                                dialog2 = new MaterialDialog(act5, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                                dialog2.title(ColorStrings.primary_colors, null);
                                // PrimaryColorCallback gets only the starting selection and the
                                // ColorCallback. Unlike the accent path, no palette arrays are
                                // passed to it.
                                DialogColorChooserExtKt.colorChooser(dialog2, ColorPalette.INSTANCE.getPrimary(), ColorPalette.INSTANCE.getPrimarySub(), selection, true, false, false, false, new PrimaryColorCallback(selection, listener));

                            } else {
                                final int selection = initialSelection2;

                                final ThemeSettingsFragment fragment = this;
                                final ColorCallback listener = new ColorCallback(1, fragment);

                                Intrinsics.checkNotNullParameter(act5, "context");

                                dialog2 = new MaterialDialog(act5, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                                dialog2.title(ColorStrings.primary_colors, null);
                                DialogColorChooserExtKt.colorChooser(dialog2, ColorPalette.INSTANCE.getPrimary(), ColorPalette.INSTANCE.getPrimarySub(), selection, true, false, false, false, new PrimaryColorCallback(selection, listener));
                            }

                            dialog2.positiveButton(ColorStrings.select, null, null);
                            dialog2.show();
                        }

                        return true;
                }
            }
        }

        // Reached when there is no activity, the key is null or the key matches none of the cases.
        return false;
    }


    /**
     * The superclass runs first, then the onViewDestroyed hook that subclasses may override.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }

}
