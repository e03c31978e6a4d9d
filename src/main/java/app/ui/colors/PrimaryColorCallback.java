package app.ui.colors;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Selection of the primary colour dialog: hands the chosen colour to the listener. The first
 * selection is the dialog's own (colorChooser's initialSelection).
 */
public class PrimaryColorCallback extends Lambda<Unit> implements Function2<MaterialDialog, Integer, Unit> {
    public final Function1<? super Integer, Unit> listener;

    public PrimaryColorCallback(int selection, Function1<? super Integer, Unit> listener) {
        // Lambda's arity of 2 matches Function2's dialog and colour arguments.
        super(2);
        this.listener = listener;
    }

    @Override
    public Unit invoke(MaterialDialog dialog, Integer color) {
        // The dialog is not passed on; the listener gets only the colour.
        listener.invoke(color);
        return Unit.INSTANCE;
    }
}
