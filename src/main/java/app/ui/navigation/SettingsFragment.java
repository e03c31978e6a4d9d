package app.ui.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import j.b.k.k_2;
import j.u.f;

import n.l.c.i_2;

/**
 * Base for preference screens; subclasses supply the XML, the setup step and the title.
 */
public abstract class SettingsFragment extends f implements Preference.e, Preference.d {
    public abstract void setupPreferences(PreferenceScreen preferenceScreen);

    public abstract int getPreferenceXmlResId();

    @Override
    public boolean b(Preference preference, Object obj) {
        i_2.e(preference, "preference");
        i_2.e(obj, "newValue");
        // Every change is accepted; subclasses override to veto a new value.
        return true;
    }

    @Override
    public void W() {
        super.W();
        onPreScreenLoad();
    }

    @Override
    public void o0(View view, Bundle savedInstanceState) {
        k_2 activity;
        j.b.k.a actionBar;
        i_2.e(view, "view");
        super.o0(view, savedInstanceState);
        int titleResId = getTitleResId();
        // A title of 0 means keep the current action bar title; nothing is set without a host
        // activity or action bar.
        if (titleResId != 0 && (activity = (k_2) m()) != null && (actionBar = activity.E()) != null) {
            actionBar.r(titleResId);
        }
    }

    public void onPreScreenLoad() {
    }

    public abstract int getTitleResId();
}
