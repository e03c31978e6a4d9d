/*
 * Orders media items by path string, ascending and case-sensitive.
 */
package app.images.sort;

import app.gallery.model.MediaItem;

import java.util.Comparator;

public final class PathAscComparator implements Comparator<MediaItem> {
    public static final PathAscComparator INSTANCE = new PathAscComparator();

    @Override
    public int compare(MediaItem oldItem, MediaItem newItem) {
        // String.compareTo compares UTF-16 code units, so "/a/B" sorts before "/a/b" because 'B'
        // (66) is less than 'b' (98).
        return oldItem.path.compareTo(newItem.path);
    }
}
