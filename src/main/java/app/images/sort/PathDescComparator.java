/*
 * Orders media items by path string in reverse lexicographic order.
 */
package app.images.sort;

import app.gallery.model.MediaItem;

import java.util.Comparator;

public final class PathDescComparator implements Comparator<MediaItem> {
    public static final PathDescComparator INSTANCE = new PathDescComparator();

    @Override
    public int compare(MediaItem oldItem, MediaItem newItem) {
        // The arguments are swapped instead of negating the result, so equal paths still compare
        // as 0.
        return newItem.path.compareTo(oldItem.path);
    }
}
