/*
 * Builds the top-level settings screen and sends each of its four entries to a sub-screen.
 * setupPreferences looks up the four keys and attaches listeners by entry type. List entries get a
 * summary provider and a change listener, switches get only a change listener, and all other
 * entries get a click listener. onPreferenceClick maps the clicked key to a new fragment and puts
 * it in the container with a back-stack entry. If the normal commit throws, it retries with
 * commitAllowingStateLoss.
 */
package app.settings2;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import app.theme.settings.ThemeFragment;
import app.ui.navigation.ListPreferenceSummaryProvider;
import app.folders.FolderListFragment;
import app.folders.picker.AddFoldersFragment;

import com.app.imageviewer.R;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;


public final class SettingsFragment extends app.ui.navigation.BaseSettingsFragment implements Preference.OnPreferenceClickListener {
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
        Intrinsics.checkNotNullParameter(preferenceScreen, "preferenceScreen");
        // Only these four keys get listeners; any other entry in the XML is left as it is.
        final String[] keys = { "theme", "excluded", "hidden", "general" };
        final int length = keys.length;
        for (int i = 0; i < length; i++) {
            // A key missing from the screen gives null and is skipped.
            final Preference preference = preferenceScreen.findPreference(keys[i]);
            if (preference != null) {
                // Lists and switches report changes; other entries report clicks
                if (preference instanceof ListPreference) {
                    // A list gets a summary provider, which also refreshes the row, so its summary
                    // shows the current value.
                    preference.setSummaryProvider(new ListPreferenceSummaryProvider<>(preference));
                }
                else if (!(preference instanceof SwitchPreference)) {
                    preference.setOnPreferenceClickListener(this);
                    // A click-only entry skips the change listener below.
                    continue;
                }
                // Reached only by list and switch entries.
                preference.setOnPreferenceChangeListener(this);
            }
        }
    }
    
    @Override
    public boolean onPreferenceClick(final Preference preference) {
        final FragmentActivity activity = this.getActivity();
        // Without an activity there is no fragment manager to navigate with, so the click is
        // reported as not handled.
        if (activity == null) {
            return false;
        }
        String key = preference.getKey();
        if (key == null) {
            // Empty string instead of null keeps the switch from throwing NullPointerException.
            key = "";
        }
        // The four cases repeat the same steps with a different fragment class, so a change to how
        // navigation works must be made in each of them.
        switch (key) {
            case "hidden": {
                final FolderListFragment fragment = new FolderListFragment();
                // If the activity is finishing, the click is consumed with no transaction, so no
                // fragment is added to a dying activity.
                if (activity.isFinishing()) {
                    return true;
                }
                try {
                    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    final FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The new fragment takes the place of whatever fragment sits in the container
                    // view passed to replace.
                    transaction.replace(R.id.container, fragment);
                    // Adding the transaction to the back stack lets Back pop it and bring back
                    // this settings screen.
                    transaction.addToBackStack(null);
                    // commit throws IllegalStateException if the activity has already saved its
                    // state. That exception is what sends control to the retry below.
                    transaction.commit();
                }
                catch (Exception ex) {
                    // Retry with a new transaction committed the other way
                    try {
                        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        final FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.container, fragment);
                        transaction.addToBackStack(null);
                        // commitAllowingStateLoss goes ahead after state is saved, but this
                        // transaction can be lost if the activity is later restored.
                        transaction.commitAllowingStateLoss();
                    }
                    catch (Exception retryEx) {
                        // If the retry also fails, the trace is printed and the click is still
                        // reported as handled.
                        retryEx.printStackTrace();
                    }
                }
                return true;
            }
            case "general": {
                final GeneralPrefsFragment fragment = new GeneralPrefsFragment();
                if (activity.isFinishing()) {
                    return true;
                }
                try {
                    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    final FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                catch (Exception ex) {
                    // Retry with a new transaction committed the other way
                    try {
                        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        final FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.container, fragment);
                        transaction.addToBackStack(null);
                        transaction.commitAllowingStateLoss();
                    }
                    catch (Exception retryEx) {
                        retryEx.printStackTrace();
                    }
                }
                return true;
            }
            case "theme": {
                final ThemeFragment fragment = new ThemeFragment();
                if (activity.isFinishing()) {
                    return true;
                }
                try {
                    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    final FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                catch (Exception ex) {
                    // Retry with a new transaction committed the other way
                    try {
                        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        final FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.container, fragment);
                        transaction.addToBackStack(null);
                        transaction.commitAllowingStateLoss();
                    }
                    catch (Exception retryEx) {
                        retryEx.printStackTrace();
                    }
                }
                return true;
            }
            case "excluded": {
                final AddFoldersFragment fragment = new AddFoldersFragment();
                if (activity.isFinishing()) {
                    return true;
                }
                try {
                    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    final FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                catch (Exception ex) {
                    // Retry with a new transaction committed the other way
                    try {
                        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        final FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.container, fragment);
                        transaction.addToBackStack(null);
                        transaction.commitAllowingStateLoss();
                    }
                    catch (Exception retryEx) {
                        retryEx.printStackTrace();
                    }
                }
                return true;
            }
            default:
                // An unknown key opens nothing but is still reported as handled.
                return true;
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
