package app.ui.selection;

import app.media.DetailedMediaItem;

import java.util.ArrayList;

public final class SelectionHolder {

    /**
     * Always null; callers use the static list, not an instance.
     */
    public static final SelectionHolder instance = null;

    /**
     * Shared, mutable and unsynchronised, so every use should stay on one thread.
     */
    public static ArrayList<DetailedMediaItem> selectedItems = new ArrayList<>();

}
