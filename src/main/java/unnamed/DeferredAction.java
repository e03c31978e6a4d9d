package unnamed;

import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The Integer argument is ignored; each kind passes request, whether value is non-null and
 * callback on to Extensions.invalidateFromColorChanged.
 */
public final class DeferredAction extends Lambda<Unit> implements Function1<Integer, Unit> {

    @Override
    public final Unit invoke(Integer it) {
        switch (kind) {
            case 0: {
                // All four kinds currently behave the same; only the value's presence, not its
                // contents, reaches Extensions.invalidateFromColorChanged.
                Extensions.invalidateFromColorChanged((com.afollestad.materialdialogs.MaterialDialog)this.request, this.value != null, (Function2)this.callback);
                return Unit.INSTANCE;
            }
            case 1: {
                Extensions.invalidateFromColorChanged((com.afollestad.materialdialogs.MaterialDialog)this.request, this.value != null, (Function2)this.callback);
                return Unit.INSTANCE;
            }
            case 2: {
                Extensions.invalidateFromColorChanged((com.afollestad.materialdialogs.MaterialDialog)this.request, this.value != null, (Function2)this.callback);
                return Unit.INSTANCE;
            }
            case 3: {
                Extensions.invalidateFromColorChanged((com.afollestad.materialdialogs.MaterialDialog)this.request, this.value != null, (Function2)this.callback);
                return Unit.INSTANCE;
            }
            default: {
                // Kinds outside 0 to 3 throw NullPointerException when invoked.
                throw null;
            }
        }
    }

    public final Object request;
    public final Object callback;
    public final Object value;
    public final int kind;

    /**
     * super(1) declares the lambda's arity to match Function1.
     */
    public DeferredAction(int function, Object request, Object value, Object callback) {
        super(1);
        this.kind = function;
        this.request = request;
        this.value = value;
        this.callback = callback;
    }
}
