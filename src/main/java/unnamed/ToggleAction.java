package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog button callback; outer must be a ConfirmPrompt, and kind 0 asks again while kind 1 cleans up
 * on its enclosing object.
 */
public final class ToggleAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final Object outer;
    public final int kind;

    @Override
    public final Unit invoke(DialogInterface it) {
        switch (kind) {
            case 0: {
                ((ConfirmPrompt)this.outer).this$0.requestPermissionsFromUser();
                return Unit.INSTANCE;
            }
            case 1: {
                ((ConfirmPrompt)this.outer).this$0.clean();
                return Unit.INSTANCE;
            }
            default: {
                // An unknown kind throws NullPointerException when the button is pressed.
                throw null;
            }
        }
    }

    public ToggleAction(int function, Object outer) {
        super(1);
        this.kind = function;
        this.outer = outer;
    }
}
