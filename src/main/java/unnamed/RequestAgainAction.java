/*
 * Invoked as a one-argument dialog callback, it ignores the DialogInterface and calls a method on
 * the fragment held by the ConfirmPrompt, chosen by the kind fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog button callback; prompt must be a ConfirmPrompt, and kind 0 asks again while kind 1
 * cleans up on its fragment.
 */
public final class RequestAgainAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final Object prompt;
    public final int kind;

    @Override
    public final Unit invoke(DialogInterface it) {
        switch (kind) {
            case 0: {
                ((ConfirmPrompt)this.prompt).fragment.requestPermissionsFromUser();
                return Unit.INSTANCE;
            }
            case 1: {
                ((ConfirmPrompt)this.prompt).fragment.clean();
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind throws a NullPointerException when invoked.
                throw null;
            }
        }
    }

    public RequestAgainAction(int kind, Object prompt) {
        // Arity 1 for the Lambda base, matching Function1.
        super(1);
        this.kind = kind;
        this.prompt = prompt;
    }
}
