package app.ui.colors;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Selection of the accent colour dialog: hands the chosen colour to the listener. The palette and
 * the first selection are the dialog's own (colorChooser's arguments).
 */
public final class AccentColorCallback extends Lambda<Unit> implements Function2<MaterialDialog, Integer, Unit> {
    public final Function1<? super Integer, Unit> listener;

    public AccentColorCallback(int[] colors, int[][] subColors, int selection, Function1<? super Integer, Unit> listener) {
        super(2);
        this.listener = listener;
    }

    @Override
    public Unit invoke(MaterialDialog dialog, Integer color) {
        listener.invoke(color);
        return Unit.INSTANCE;
    }
}
