package app.cab;

import android.view.MenuItem;

import n.l.b.l_2;
import n.l.c.i_2;
import n.l.c.j_2;

/**
 * Adapter that hands a menu item click to the controller's callback; takes one argument, hence the
 * arity 1 passed to the superclass.
 */
public final class MenuItemClickHandler extends j_2 implements l_2<MenuItem, Boolean> {
    public final ContextualActionBarController.Host host;
    
    public MenuItemClickHandler(final ContextualActionBarController.Host host) {
        super(1);
        this.host = host;
    }
    
    @Override
    public Object c(final Object arg) {
        final MenuItem menuItem = (MenuItem)arg;
        i_2.e(menuItem, "it");
        // The callback is read on each click, so a callback set or cleared later applies right
        // away.
        final ActionModeController.Callback callback = this.host.getController().callback;
        boolean handled;
        if (callback != null) {
            handled = callback.onMenuItemClicked(menuItem);
        }
        else {
            // With no callback the click is reported as not handled.
            handled = false;
        }
        return handled;
    }
}
