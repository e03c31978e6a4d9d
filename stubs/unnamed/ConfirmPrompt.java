package unnamed;

import app.dialog.DialogSetup;
import com.livinglifetechway.quickpermissions_kotlin.util.PermissionCheckerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Part of the permission helper's stand-in: fills the "denied" prompt, whose buttons ask again
 * or cancel (RequestAgainAction).
 */
public final class ConfirmPrompt implements Function1<DialogSetup<?>, Unit> {
    public final PermissionCheckerFragment fragment;
    private final String message;

    public ConfirmPrompt(PermissionCheckerFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public Unit invoke(DialogSetup<?> dialog) {
        dialog.setMessage(message);
        dialog.setPositiveButton("TRY AGAIN", new RequestAgainAction(0, this));
        dialog.setNegativeButton("CANCEL", new RequestAgainAction(1, this));
        return Unit.INSTANCE;
    }
}
