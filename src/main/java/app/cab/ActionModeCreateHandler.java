package app.cab;

import android.view.Menu;

import b.a.b.a.b_2;

import n.l.b.p_2;
import n.l.c.i_2;
import n.l.c.j_2;

/**
 * Passes action mode creation to the controller's callback; takes two arguments, the mode and its
 * menu, passed as arity 2.
 */
public final class ActionModeCreateHandler extends j_2 implements p_2<b_2, Menu, n.h> {
    public final ContextualActionBarController.Host host;
    
    public ActionModeCreateHandler(final ContextualActionBarController.Host host) {
        super(2);
        this.host = host;
    }
    
    @Override
    public Object a(final Object cabArg, final Object menuArg) {
        final b_2 cab = (b_2)cabArg;
        final Menu menu = (Menu)menuArg;
        i_2.e(cab, "cab");
        i_2.e(menu, "menu");
        final ContextualActionBarController controller = this.host.getController();
        final ActionModeController.Callback callback = controller.callback;
        if (callback != null) {
            // The callback's result is ignored; the handler always returns the shared unit value.
            callback.onCreateActionMode(controller, menu);
        }
        return n.h.a;
    }
}
