/*
 * Supplies the layout and title for the general settings screen and attaches this fragment as the
 * click listener for its include_videos entry. setupPreferences attaches the listener, and
 * onPreferenceClick then takes each click and reports it handled.
 */
package app.settings2;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import app.ui.navigation.BaseSettingsFragment;

import com.app.imageviewer.R;
import kotlin.jvm.internal.Intrinsics;


public final class GeneralPrefsFragment extends BaseSettingsFragment implements Preference.OnPreferenceClickListener {
    @Override
    public int getPreferenceXmlResId() {
        return R.xml.general_pref;
    }

    @Override
    public int getTitleResId() {
        return R.string.general;
    }

    /**
     * Nothing needs to run before the screen loads.
     */
    @Override
    public void onPreScreenLoad() {
    }

    @Override
    public void setupPreferences(final PreferenceScreen preferenceScreen) {
        Intrinsics.checkNotNullParameter(preferenceScreen, "preferenceScreen");
        final Preference includeVideos = preferenceScreen.findPreference("include_videos");
        // findPreference returns null when the screen has no entry with that key, and then no
        // listener is set.
        if (includeVideos != null) {
            includeVideos.setOnPreferenceClickListener(this);
        }
    }
    
    @Override
    public boolean onPreferenceClick(final Preference preference) {
        String key = preference.getKey();
        // A null key becomes an empty string, because a switch on a null String throws
        // NullPointerException.
        if (key == null) {
            key = "";
        }
        switch (key) {
            case "include_videos":
                // Clicking this entry needs no extra handling here
                break;
        }
        // True is returned for any key, matched or not, so every click counts as handled.
        return true;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
