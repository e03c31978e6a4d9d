/*
 * Forwards the library bar's creation event to the app's callback: each call fetches the
 * controller from the host, and if a callback is set, passes it that controller and the menu.
 * Nothing is returned to the library but Unit.
 */
package app.cab;

import android.view.Menu;

import com.afollestad.materialcab.attached.AttachedCab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionModeCreateHandler extends Lambda<Unit> implements Function2<AttachedCab, Menu, Unit> {
    /**
     * The controller is read through the host on every call, so a callback set after construction
     * is still reached.
     */
    public final ContextualActionBarController.Host host;
    
    public ActionModeCreateHandler(final ContextualActionBarController.Host host) {
        super(2);
        this.host = host;
    }
    
    @Override
    public Unit invoke(final AttachedCab cab, final Menu menu) {
        Intrinsics.checkNotNullParameter(cab, "cab");
        Intrinsics.checkNotNullParameter(menu, "menu");
        final ContextualActionBarController controller = this.host.getController();
        final ActionModeController.Callback callback = controller.callback;
        if (callback != null) {
            // The boolean this returns is ignored; creation goes ahead either way.
            callback.onCreateActionMode(controller, menu);
        }
        return Unit.INSTANCE;
    }
}
