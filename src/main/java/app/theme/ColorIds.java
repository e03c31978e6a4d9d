/*
 * Copies five colour resource ids from the app's R class into static constants under app.theme;
 * the private constructor keeps other classes from making an instance.
 */
package app.theme;

import com.app.imageviewer.R;

/** The colour resources the theme code reads. */
public final class ColorIds {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorAccent = R.color.colorAccent;
    public static final int md_purple_700 = R.color.md_purple_700;
    public static final int md_green_700 = R.color.md_green_700;
    public static final int md_white_1000 = R.color.md_white_1000;

    private ColorIds() {
    }
}
