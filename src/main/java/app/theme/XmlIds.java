package app.theme;

/**
 * Xml resource ids, ascending and contiguous from 2131951619 to 2131951625. They are inlined into
 * callers at compile time.
 */
public final class XmlIds {
    /**
     * These are plain literals. Unlike R fields, they do not follow a change in the generated
     * resource ids.
     */
    public static final int standalone_badge = 2131951619;
    public static final int standalone_badge_gravity_bottom_end = 2131951620;
    public static final int standalone_badge_gravity_bottom_start = 2131951621;
    public static final int standalone_badge_gravity_top_start = 2131951622;
    public static final int standalone_badge_offset = 2131951623;
    public static final int theme2_pref = 2131951624;
    public static final int theme_pref = 2131951625;
}
