/*
 * Orders media items in the reverse of MediaItem's compareTo ordering.
 */
package app.images.sort;

import app.gallery.model.MediaItem;

import java.util.Comparator;

public final class NaturalDescComparator implements Comparator<MediaItem> {
    public static final NaturalDescComparator INSTANCE = new NaturalDescComparator();

    @Override
    public int compare(MediaItem oldItem, MediaItem newItem) {
        // Swapping the arguments reverses the order without negating, so a compareTo result of
        // Integer.MIN_VALUE cannot overflow.
        return newItem.compareTo(oldItem);
    }
}
