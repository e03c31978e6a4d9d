/*
 * Base class for preference screens: subclasses supply the XML resource, the title resource and
 * the setup code. onCreatePreferences calls onPreScreenLoad, inflates the XML, then passes the
 * resulting screen to setupPreferences. onViewCreated later sets the action-bar title.
 */
package app.ui.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import kotlin.jvm.internal.Intrinsics;


public abstract class BaseSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public abstract void setupPreferences(PreferenceScreen preferenceScreen);

    public abstract int getPreferenceXmlResId();

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(obj, "newValue");
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Runs before the XML is inflated, so preferences do not exist yet at this point.
        onPreScreenLoad();
        setPreferencesFromResource(getPreferenceXmlResId(), rootKey);
        setupPreferences(getPreferenceScreen());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppCompatActivity activity;
        ActionBar actionBar;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        int titleResId = getTitleResId();
        // A title id of 0, a missing activity or a missing action bar each leave the title
        // unchanged.
        if (titleResId != 0 && (activity = (AppCompatActivity) getActivity()) != null && (actionBar = activity.getSupportActionBar()) != null) {
            actionBar.setTitle(titleResId);
        }
    }

    public void onPreScreenLoad() {
    }

    public abstract int getTitleResId();
}
