package app.ui.colors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selection of the accent colour dialog: hands the chosen colour to the listener, as the primary
 * colour's does. The palette and the first selection are the dialog's own (colorChooser's arguments).
 */
public final class AccentColorCallback extends PrimaryColorCallback {

    public AccentColorCallback(int[] colors, int[][] subColors, int selection, Function1<? super Integer, Unit> listener) {
        // Behaves exactly as PrimaryColorCallback: the listener receives the chosen colour.
        super(selection, listener);
    }
}
