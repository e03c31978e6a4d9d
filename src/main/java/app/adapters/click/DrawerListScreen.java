package app.adapters.click;

import app.ui.navigation.ScreenViewHolder;

/**
 * Screen holder whose onViewBound does nothing.
 */
public final class DrawerListScreen extends ScreenViewHolder<ClickDelegateAdapter> {
    /**
     * Overridden only to supply the required binding step; this screen has nothing to bind.
     */
    @Override
    public void onViewBound() {
    }
}
