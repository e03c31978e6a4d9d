package app.ui.selection;

import app.media.DetailedMediaItem;

import java.util.ArrayList;

/**
 * Process-wide static list of selected media items, shared through one mutable field.
 */
public final class SelectionHolder {

    public static ArrayList<DetailedMediaItem> selectedItems = new ArrayList<>();

}
