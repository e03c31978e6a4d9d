/*
 * Forwards a click on a bar menu item to the callback held by the host's controller and returns
 * that callback's answer.
 */
package app.cab;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuItemClickHandler extends Lambda<Boolean> implements Function1<MenuItem, Boolean> {
    public final ContextualActionBarController.Host host;
    
    public MenuItemClickHandler(final ContextualActionBarController.Host host) {
        super(1);
        this.host = host;
    }
    
    @Override
    public Boolean invoke(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "it");
        final ActionModeController.Callback callback = this.host.getController().callback;
        boolean handled;
        if (callback != null) {
            handled = callback.onMenuItemClicked(menuItem);
        }
        else {
            // With no callback set, the click is reported as not handled.
            handled = false;
        }
        return handled;
    }
}
