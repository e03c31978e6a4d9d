package app.theme;

import com.app.imageviewer.R;

/** The two base themes: index 0 light, index 1 dark. */
public final class StyleIds {
    /**
     * Each constant is the matching R.style id.
     */
    public static final int AppTheme_Light = R.style.AppTheme_Light;
    public static final int AppTheme_Dark = R.style.AppTheme_Dark;

    private StyleIds() {
    }
}
