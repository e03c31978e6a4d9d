/*
 * Orders media items by MediaItem's own compareTo ordering.
 */
package app.images.sort;

import app.gallery.model.MediaItem;

import java.util.Comparator;

public final class NaturalAscComparator implements Comparator<MediaItem> {
    public static final NaturalAscComparator INSTANCE = new NaturalAscComparator();

    @Override
    public int compare(MediaItem oldItem, MediaItem newItem) {
        // Delegates entirely to MediaItem.compareTo, so a null first item throws
        // NullPointerException.
        return oldItem.compareTo(newItem);
    }
}
