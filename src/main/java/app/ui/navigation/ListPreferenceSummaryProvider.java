package app.ui.navigation;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * Summary is the selected entry of the list preference passed to the constructor; the argument
 * given to provideSummary is ignored.
 */
public final class ListPreferenceSummaryProvider<T extends Preference> implements Preference.SummaryProvider<Preference> {
    public final Preference preference;

    public ListPreferenceSummaryProvider(Preference preference) {
        this.preference = preference;
    }

    @Override // androidx.preference.Preference.SummaryProvider
    public final CharSequence provideSummary(Preference preference) {
        // Throws ClassCastException if the stored preference is not a ListPreference.
        return ((ListPreference) this.preference).getEntry();
    }
}
