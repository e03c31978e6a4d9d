/*
 * Implements DialogSetup by forwarding each setter to a single AlertDialog.Builder made from the
 * context at construction, so the calls add up on that builder. Button callbacks are Kotlin
 * functions, and each is wrapped in a nested listener that passes the clicked DialogInterface to
 * the function and drops the button index. Creating or showing the dialog is left to whoever reads
 * the public builder field.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlertDialogWrapper implements DialogSetup<AlertDialog> {
    public final Context context;
    public final AlertDialog.Builder builder;

    @Override
    public void setMessage(final CharSequence value) {
        builder.setMessage(value);
    }

    @Override
    public void setNegativeButton(String buttonText, Function1<? super DialogInterface, Unit> onClicked) {
        // Only the DialogInterface reaches onClicked, and which button was pressed is lost, so
        // callers need a separate function for each button.
        builder.setNegativeButton(buttonText, new NegativeClickListener(onClicked));
    }

    @Override
    public void setPositiveButton(String buttonText, Function1<? super DialogInterface, Unit> onClicked) {
        builder.setPositiveButton(buttonText, new PositiveClickListener(onClicked));
    }

    public static final class NegativeClickListener implements DialogInterface.OnClickListener {
        public final Function1<? super DialogInterface, Unit> onClicked;

        public NegativeClickListener(Function1<? super DialogInterface, Unit> onClicked) {
            this.onClicked = onClicked;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            Function1<? super DialogInterface, Unit> dialogInterfaceUnit = onClicked;

            dialogInterfaceUnit.invoke(dialog);
        }
    }

    public static final class PositiveClickListener implements DialogInterface.OnClickListener {
        public final Function1<? super DialogInterface, Unit> onClicked;

        public PositiveClickListener(Function1<? super DialogInterface, Unit> onClicked) {
            this.onClicked = onClicked;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            Function1<? super DialogInterface, Unit> dialogInterfaceUnit = onClicked;

            dialogInterfaceUnit.invoke(dialog);
        }
    }

    public AlertDialogWrapper(Context ctx) {
        this.context = ctx;
        // The builder is built once here, and every setter writes to it, so calling a setter a
        // second time replaces the earlier value.
        builder = new AlertDialog.Builder(this.context);
    }
}
