package app.media.folder;

/**
 * The sort values stored under "images_dir_sort" and "images_in_dir_sort": a sort field's
 * ascending value, plus 10 for descending; date ascending is 1 (so date descending is 11); random
 * order is 6, with no descending form.
 * The callers name this one holder ConfigValues, SortOrder, AppConfig and SortTypes (those are
 * plain subclasses of it), each with its own constant names, all given here.
 */
public class ConfigValues {
    public static final ConfigValues Companion = new ConfigValues();
    public static final ConfigValues companion = Companion;
    public static final ConfigValues config = Companion;

    public static final int NAME_ASCENDING = 2;
    public static final int SIZE_ASCENDING = 3;
    public static final int LAST_MODIFIED_ASCENDING = 4;
    public static final int PATH_ASCENDING = 5;
    public static final int NAME_DESCENDING = NAME_ASCENDING + 10;
    public static final int SIZE_DESCENDING = SIZE_ASCENDING + 10;
    public static final int LAST_MODIFIED_DESCENDING = LAST_MODIFIED_ASCENDING + 10;
    public static final int PATH_DESCENDING = PATH_ASCENDING + 10;
    public static final int DATE_TAKEN_DESCENDING = 1 + 10;
    public static final int RANDOM = 6;

    // Under the names of the folder contents query (SortOrder).
    public static final int DATE_ADDED_DESC = DATE_TAKEN_DESCENDING;
    public static final int TITLE_ASC = NAME_ASCENDING;
    public static final int TITLE_DESC = NAME_DESCENDING;
    public static final int PATH_ASC = PATH_ASCENDING;
    public static final int PATH_DESC = PATH_DESCENDING;
    public static final int SIZE_ASC = SIZE_ASCENDING;
    public static final int SIZE_DESC = SIZE_DESCENDING;
    public static final int DATE_MODIFIED_ASC = LAST_MODIFIED_ASCENDING;
    public static final int DATE_MODIFIED_DESC = LAST_MODIFIED_DESCENDING;

    // Under the names of the folder list query (AppConfig).
    public static final int SORT_DATE_TAKEN_DESC = DATE_TAKEN_DESCENDING;
    public static final int SORT_NAME = NAME_ASCENDING;
    public static final int SORT_NAME_DESC = NAME_DESCENDING;
    public static final int SORT_PATH = PATH_ASCENDING;
    public static final int SORT_PATH_DESC = PATH_DESCENDING;
    public static final int SORT_SIZE = SIZE_ASCENDING;
    public static final int SORT_SIZE_DESC = SIZE_DESCENDING;
    public static final int SORT_DATE_MODIFIED = LAST_MODIFIED_ASCENDING;
    public static final int SORT_DATE_MODIFIED_DESC = LAST_MODIFIED_DESCENDING;

    // Under the names of the folder sorter (SortTypes).
    public static final int MODIFIED_DESC = DATE_TAKEN_DESCENDING;
    public static final int NATURAL_ASC = NAME_ASCENDING;
    public static final int NATURAL_DESC = NAME_DESCENDING;
    public static final int DATE_ASC = LAST_MODIFIED_ASCENDING;
    public static final int DATE_DESC = LAST_MODIFIED_DESCENDING;

    /** The sort value used until one is chosen: name, ascending. */
    public final int minPlayback = NAME_ASCENDING;
}
