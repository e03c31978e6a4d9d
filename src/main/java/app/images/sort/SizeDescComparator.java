/*
 * Orders media items by file size in bytes, largest first.
 */
package app.images.sort;

import app.gallery.model.MediaItem;

import java.io.File;
import java.util.Comparator;

public final class SizeDescComparator implements Comparator<MediaItem> {
    public static final SizeDescComparator INSTANCE = new SizeDescComparator();

    @Override
    public int compare(MediaItem oldItem, MediaItem newItem) {
        long oldSize = new File(oldItem.path).length();
        long newSize = new File(newItem.path).length();
        // Negated ascending result. For example, sizes 10 and 20 give -1, which negates to 1, so
        // the 20-byte file comes first.
        return -(oldSize < newSize ? -1
        : oldSize == newSize ? 0
        : 1);
    }
}
