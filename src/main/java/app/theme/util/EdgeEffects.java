package app.theme.util;

import android.widget.EdgeEffect;

import java.lang.reflect.Field;

/**
 * ViewPager's private edge-effect fields, looked up once by EdgeEffectViewPager, and the tint it
 * gives them.
 */
public final class EdgeEffects {
    /**
     * Static, so one lookup serves every pager. Both stay null until assigned.
     */
    public static Field leftEdgeField;
    public static Field rightEdgeField;

    private EdgeEffects() {
    }

    /** Colours the overscroll glow; anything but an EdgeEffect is left alone. */
    public static void tint(Object edgeEffect, int color) {
        // A null, or any value that is not an EdgeEffect, is ignored.
        if (edgeEffect instanceof EdgeEffect) {
            ((EdgeEffect) edgeEffect).setColor(color);
        }
    }
}
