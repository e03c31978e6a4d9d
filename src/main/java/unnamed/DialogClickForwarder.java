/*
 * Turns a Kotlin two-argument function into a DialogInterface.OnClickListener: kinds 0 and 1 both
 * cast target to Function2 and call it with the dialog and the clicked index, boxed to an Integer.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

public final class DialogClickForwarder implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Function2 forward = (Function2)this.target;
                forward.invoke(dialog, which);
                break;
            }
            case 1: {
                Function2 forward = (Function2)this.target;
                forward.invoke(dialog, which);
                break;
            }
            default: {
                // Other kinds throw a NullPointerException on each click.
                throw null;
            }
        }
    }

    public DialogClickForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
