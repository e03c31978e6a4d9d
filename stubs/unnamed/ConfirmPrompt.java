package unnamed;

import app.dialog.DialogSetup;
import com.livinglifetechway.quickpermissions_kotlin.util.PermissionCheckerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Part of the permission helper's stand-in: fills the "denied" prompt, whose buttons ask again
 * or cancel (ToggleAction).
 */
public final class ConfirmPrompt implements Function1<DialogSetup<?>, Unit> {
    public final PermissionCheckerFragment this$0;
    private final String message;

    public ConfirmPrompt(PermissionCheckerFragment fragment, String message) {
        this.this$0 = fragment;
        this.message = message;
    }

    @Override
    public Unit invoke(DialogSetup<?> dialog) {
        dialog.setMessage(message);
        dialog.setPositiveButton("TRY AGAIN", new ToggleAction(0, this));
        dialog.setNegativeButton("CANCEL", new ToggleAction(1, this));
        return Unit.INSTANCE;
    }
}
