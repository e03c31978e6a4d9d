package app.cab;

import com.afollestad.materialcab.attached.AttachedCab;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the action mode is dismissed; takes one argument, passed as arity 1.
 */
public final class ActionModeDoneHandler extends Lambda<Boolean> implements Function1<AttachedCab, Boolean> {
    public final ContextualActionBarController.Host host;
    
    public ActionModeDoneHandler(final ContextualActionBarController.Host host) {
        super(1);
        this.host = host;
    }
    
    @Override
    public Boolean invoke(final AttachedCab cab) {
        Intrinsics.checkNotNullParameter(cab, "it");
        final ContextualActionBarController controller = this.host.getController();
        final ActionModeController.Callback callback = controller.callback;
        boolean allowDestroy;
        if (callback != null) {
            // The callback sees the clearSelection flag as it was before the reset below.
            allowDestroy = callback.onVisibilityChanged(controller, controller.clearSelection);
        }
        else {
            // With no callback the dismissal is allowed by default.
            allowDestroy = true;
        }
        // clearSelection is reset to true after every dismissal, whatever the callback returned.
        this.host.getController().clearSelection = true;
        return allowDestroy;
    }
}
