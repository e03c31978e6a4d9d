package app.ui;

import android.app.Activity;

/**
 * The window-bar colour helper: each call colours the bar(s) when the flag is set and turns the
 * colouring off otherwise (see {@link FileShareKt}).
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setStatusBarColor(Activity activity, int color, boolean drawBehind) {
        FileShareKt.updateStatusColor(activity, color, drawBehind);
    }

    public static void setNavBarColor(Activity activity, int color, boolean drawBehind) {
        FileShareKt.updateNavColor(activity, color, drawBehind);
    }

    /**
     * Identical to setStatusBarColor; both names make the same call.
     */
    public static void tintStatusBar(Activity activity, int color, boolean drawBehind) {
        FileShareKt.updateStatusColor(activity, color, drawBehind);
    }

    /**
     * Identical to setNavBarColor; both names make the same call.
     */
    public static void tintNavigationBar(Activity activity, int color, boolean drawBehind) {
        FileShareKt.updateNavColor(activity, color, drawBehind);
    }

    /**
     * Colours the status and navigation bars with the same colour in a single call.
     */
    public static void tintStatusAndNavigationBar(Activity activity, int color, boolean drawBehind) {
        FileShareKt.updateStatusNavColor(activity, color, drawBehind);
    }
}
