package app.ui.colors;

import com.app.imageviewer.R;

/** Titles and button of the colour dialogs. */
public final class ColorStrings {
    /**
     * Constant ids, equal to the R.string values they copy.
     */
    public static final int primary_colors = R.string.primary_colors;
    public static final int accent_colors = R.string.accent_colors;
    public static final int select = R.string.select;

    private ColorStrings() {
    }
}
