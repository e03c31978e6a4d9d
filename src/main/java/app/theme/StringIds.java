package app.theme;

import com.app.imageviewer.R;

/** The string resources the theme screen reads. */
public final class StringIds {
    /**
     * The same id as R.string.theme.
     */
    public static final int theme = R.string.theme;

    private StringIds() {
    }
}
