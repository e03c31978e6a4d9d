package app.settings2;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import app.appearance.theme.ThemeFragment;
import app.imageviewer.common.ui.preference.BaseSettingsFragment;
import app.ui.navigation.ListPreferenceSummaryProvider;
import app.folders.FolderListFragment;
import app.folders.picker.AddFoldersFragment;

import com.app.imageviewer.R;

import j.o.d.r;
import j.o.d.z;

import n.l.c.i_2;

/**
 * Root settings screen; each key in the list below opens its own screen or reports its changes
 * back here.
 */
public final class SettingsFragment extends BaseSettingsFragment implements Preference.e {
    @Override
    public void onPreScreenLoad() {
    }
    
    @Override
    public int getTitleResId() {
        return R.string.settings;
    }
    
    @Override
    public int getPreferenceXmlResId() {
        return R.xml.preferences;
    }
    
    @Override
    public void setupPreferences(final PreferenceScreen preferenceScreen) {
        i_2.e(preferenceScreen, "preferenceScreen");
        // Every key here that is neither a list nor a switch needs a matching case in the click
        // handler below, or clicking it does nothing.
        final String[] keys = { "theme", "excluded", "hidden", "general" };
        i_2.e(preferenceScreen, "preferenceScreen");
        i_2.e(keys, "keys");
        final int length = keys.length;
        for (int i = 0; i < length; i++) {
            // Keys missing from the layout are skipped without error.
            final Preference preference = preferenceScreen.P(keys[i]);
            if (preference != null) {
                // Lists and switches report changes; other entries report clicks
                if (preference instanceof ListPreference) {
                    // A list gets a summary provider before the refresh below, so its summary
                    // shows the current value.
                    preference.P = new ListPreferenceSummaryProvider<>(preference);
                    preference.t();
                }
                else if (!(preference instanceof SwitchPreference)) {
                    preference.i_3 = this;
                    // Click-only entries skip the change listener set below; lists and switches
                    // get that listener and no click listener.
                    continue;
                }
                preference.h = this;
            }
        }
    }
    
    @Override
    public boolean e(final Preference preference) {
        // Without a host activity there is nothing to navigate in, so the click is reported as not
        // handled.
        final j.o.d.e activity = this.m();
        if (activity == null) {
            return false;
        }
        // A null key becomes an empty string so the switch falls through to the default case.
        String key = preference.p;
        if (key == null) {
            key = "";
        }
        switch (key) {
            // Each case below follows one pattern: build the target screen, skip if the activity
            // is finishing, then replace the container and add it to the back stack.
            case "hidden": {
                i_2.d(activity, "activity");
                final AddFoldersFragment fragment = new AddFoldersFragment();
                i_2.e(activity, "activity");
                i_2.e(fragment, "fragment");
                // Returns true even when nothing is shown, so a finishing activity still consumes
                // the click.
                if (activity.isFinishing()) {
                    return true;
                }
                try {
                    final r fragmentManager = activity.z();
                    if (fragmentManager == null) {
                        throw null;
                    }
                    final z transaction = new j.o.d.a(fragmentManager);
                    // Replaces whatever is in the container; the back-stack entry lets back return
                    // to this screen.
                    transaction.g(R.id.container, fragment);
                    transaction.c(null);
                    transaction.d();
                }
                catch (Exception ex) {
                    // Retry with a new transaction committed the other way
                    try {
                        final r fragmentManager = activity.z();
                        if (fragmentManager == null) {
                            throw null;
                        }
                        final z transaction = new j.o.d.a(fragmentManager);
                        transaction.g(R.id.container, fragment);
                        transaction.c(null);
                        transaction.e();
                    }
                    catch (Exception retryEx) {
                        retryEx.printStackTrace();
                    }
                }
                return true;
            }
            case "general": {
                i_2.d(activity, "activity");
                final GeneralPrefsFragment fragment = new GeneralPrefsFragment();
                i_2.e(activity, "activity");
                i_2.e(fragment, "fragment");
                if (activity.isFinishing()) {
                    return true;
                }
                try {
                    final r fragmentManager = activity.z();
                    if (fragmentManager == null) {
                        throw null;
                    }
                    final z transaction = new j.o.d.a(fragmentManager);
                    transaction.g(R.id.container, fragment);
                    transaction.c(null);
                    transaction.d();
                }
                catch (Exception ex) {
                    // Retry with a new transaction committed the other way
                    try {
                        final r fragmentManager = activity.z();
                        if (fragmentManager == null) {
                            throw null;
                        }
                        final z transaction = new j.o.d.a(fragmentManager);
                        transaction.g(R.id.container, fragment);
                        transaction.c(null);
                        transaction.e();
                    }
                    catch (Exception retryEx) {
                        retryEx.printStackTrace();
                    }
                }
                return true;
            }
            case "theme": {
                i_2.d(activity, "activity");
                final ThemeFragment fragment = new ThemeFragment();
                i_2.e(activity, "activity");
                i_2.e(fragment, "fragment");
                if (activity.isFinishing()) {
                    return true;
                }
                try {
                    final r fragmentManager = activity.z();
                    if (fragmentManager == null) {
                        throw null;
                    }
                    final z transaction = new j.o.d.a(fragmentManager);
                    transaction.g(R.id.container, fragment);
                    transaction.c(null);
                    transaction.d();
                }
                catch (Exception ex) {
                    // Retry with a new transaction committed the other way
                    try {
                        final r fragmentManager = activity.z();
                        if (fragmentManager == null) {
                            throw null;
                        }
                        final z transaction = new j.o.d.a(fragmentManager);
                        transaction.g(R.id.container, fragment);
                        transaction.c(null);
                        transaction.e();
                    }
                    catch (Exception retryEx) {
                        retryEx.printStackTrace();
                    }
                }
                return true;
            }
            case "excluded": {
                i_2.d(activity, "activity");
                final FolderListFragment fragment = new FolderListFragment();
                i_2.e(activity, "activity");
                i_2.e(fragment, "fragment");
                if (activity.isFinishing()) {
                    return true;
                }
                try {
                    final r fragmentManager = activity.z();
                    if (fragmentManager == null) {
                        throw null;
                    }
                    final z transaction = new j.o.d.a(fragmentManager);
                    transaction.g(R.id.container, fragment);
                    transaction.c(null);
                    transaction.d();
                }
                catch (Exception ex) {
                    // Retry with a new transaction committed the other way
                    try {
                        final r fragmentManager = activity.z();
                        if (fragmentManager == null) {
                            throw null;
                        }
                        final z transaction = new j.o.d.a(fragmentManager);
                        transaction.g(R.id.container, fragment);
                        transaction.c(null);
                        transaction.e();
                    }
                    catch (Exception retryEx) {
                        retryEx.printStackTrace();
                    }
                }
                return true;
            }
            // Unknown keys and the empty-string fallback are consumed and do nothing.
            default:
                return true;
        }
    }
    
    @Override
    public void W() {
        super.W();
    }
}
