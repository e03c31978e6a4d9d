package unnamed;

import app.dialog.DialogSetup;
import com.livinglifetechway.quickpermissions_kotlin.util.PermissionCheckerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Part of the permission helper's stand-in: fills the "denied for good" prompt, whose buttons
 * open the app's settings page or cancel (OpenSettingsAction).
 */
public final class SettingsPrompt implements Function1<DialogSetup<?>, Unit> {
    public final PermissionCheckerFragment fragment;
    private final String message;

    public SettingsPrompt(PermissionCheckerFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public Unit invoke(DialogSetup<?> dialog) {
        dialog.setMessage(message);
        dialog.setPositiveButton("SETTINGS", new OpenSettingsAction(0, this));
        dialog.setNegativeButton("CANCEL", new OpenSettingsAction(1, this));
        return Unit.INSTANCE;
    }
}
