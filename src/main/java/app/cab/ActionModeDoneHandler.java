package app.cab;

import b.a.b.a.b_2;

import n.l.b.l_2;
import n.l.c.i_2;
import n.l.c.j_2;

/**
 * Runs when the action mode is dismissed; takes one argument, passed as arity 1.
 */
public final class ActionModeDoneHandler extends j_2 implements l_2<b_2, Boolean> {
    public final ContextualActionBarController.Host host;
    
    public ActionModeDoneHandler(final ContextualActionBarController.Host host) {
        super(1);
        this.host = host;
    }
    
    @Override
    public Object c(final Object arg) {
        final b_2 cab = (b_2)arg;
        i_2.e(cab, "it");
        final ContextualActionBarController controller = this.host.getController();
        final ActionModeController.Callback callback = controller.callback;
        boolean onVisibilityChanged;
        if (callback != null) {
            // The callback sees the enabled flag as it was before the reset below.
            onVisibilityChanged = callback.onVisibilityChanged(controller, controller.enabled);
        }
        else {
            // With no callback the dismissal is allowed by default.
            onVisibilityChanged = true;
        }
        // Enabled is reset to true after every dismissal, whatever the callback returned.
        this.host.getController().enabled = true;
        return onVisibilityChanged;
    }
}
