package app.adapters.click;

import app.ui.navigation.ScreenViewHolder;

/**
 * Screen holder whose initialize does nothing.
 */
public final class NavigationDefaults extends ScreenViewHolder<ClickDelegateAdapter> {
    @Override
    public void onViewBound() {
    }
}
