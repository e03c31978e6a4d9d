/*
 * Uses the same theme_pref resource as its parent and gives the onViewDestroyed hook an empty
 * body. The parent's onDestroyView calls that hook.
 */
package app.theme.settings;

import app.theme.XmlIds;

public final class ThemeFragment extends ThemeSettingsFragment {

    @Override
    public int getPreferenceXmlResId() {
        return XmlIds.theme_pref;
    }

    @Override
    public void onViewDestroyed() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
