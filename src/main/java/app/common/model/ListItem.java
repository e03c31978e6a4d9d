package app.common.model;

/**
 * A list row that can be selected: the hide/unhide and delete tasks act on the selected ones.
 */
public interface ListItem {
    /**
     * True when the row is selected; the tasks act only on rows that return true.
     */
    boolean isSelected();
}
