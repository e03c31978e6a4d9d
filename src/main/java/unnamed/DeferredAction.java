/*
 * Holds a dialog, an optional initial selection and a selection callback, and when invoked as a
 * one-argument function it hands them to Extensions.invalidateFromColorChanged and returns Unit.
 * The kind given to the constructor picks a switch branch, and only kinds 0 to 3 are accepted.
 */
package unnamed;

import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The Integer argument is ignored; each kind passes dialog, whether initialSelection is set and
 * selection on to Extensions.invalidateFromColorChanged.
 */
public final class DeferredAction extends Lambda<Unit> implements Function1<Integer, Unit> {

    @Override
    public final Unit invoke(Integer it) {
        switch (kind) {
            case 0: {
                // All four kinds behave the same; only whether initialSelection is set, not its
                // contents, reaches Extensions.invalidateFromColorChanged.
                Extensions.invalidateFromColorChanged((MaterialDialog)this.dialog, this.initialSelection != null, (Function2)this.selection);
                return Unit.INSTANCE;
            }
            case 1: {
                Extensions.invalidateFromColorChanged((MaterialDialog)this.dialog, this.initialSelection != null, (Function2)this.selection);
                return Unit.INSTANCE;
            }
            case 2: {
                Extensions.invalidateFromColorChanged((MaterialDialog)this.dialog, this.initialSelection != null, (Function2)this.selection);
                return Unit.INSTANCE;
            }
            case 3: {
                Extensions.invalidateFromColorChanged((MaterialDialog)this.dialog, this.initialSelection != null, (Function2)this.selection);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 3 throws a NullPointerException when invoked, not when
                // constructed.
                throw null;
            }
        }
    }

    /**
     * Must be a MaterialDialog; any other type fails with a ClassCastException on invoke.
     */
    public final Object dialog;
    /**
     * Cast to a raw Function2 before it is passed on, so its parameter types are not checked here.
     */
    public final Object selection;
    /**
     * Only compared against null.
     */
    public final Object initialSelection;
    public final int kind;

    public DeferredAction(int kind, Object dialog, Object initialSelection, Object selection) {
        // Arity 1 matches the Function1 interface.
        super(1);
        this.kind = kind;
        this.dialog = dialog;
        this.initialSelection = initialSelection;
        this.selection = selection;
    }
}
