package app.media.folder;

/**
 * The sort values stored under "images_dir_sort" and "images_in_dir_sort": a sort field's
 * ascending value, plus 10 for descending; date ascending is 1 (so date descending is 11); random
 * order is 6, with no descending form.
 */
public final class ConfigValues {
    public static final int NAME_ASCENDING = 2;
    public static final int SIZE_ASCENDING = 3;
    public static final int LAST_MODIFIED_ASCENDING = 4;
    public static final int PATH_ASCENDING = 5;
    /**
     * Descending adds 10 to the ascending value, e.g. name 2 becomes 12 and path 5 becomes 15.
     */
    public static final int NAME_DESCENDING = NAME_ASCENDING + 10;
    public static final int SIZE_DESCENDING = SIZE_ASCENDING + 10;
    public static final int LAST_MODIFIED_DESCENDING = LAST_MODIFIED_ASCENDING + 10;
    public static final int PATH_DESCENDING = PATH_ASCENDING + 10;
    /**
     * Date ascending is 1, which has no constant here; 1 + 10 gives 11.
     */
    public static final int DATE_TAKEN_DESCENDING = 1 + 10;
    public static final int RANDOM = 6;

    private ConfigValues() {
    }
}
