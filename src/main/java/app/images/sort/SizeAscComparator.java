/*
 * Orders media items by file size in bytes, smallest first.
 */
package app.images.sort;

import app.gallery.model.MediaItem;

import java.io.File;
import java.util.Comparator;

public final class SizeAscComparator implements Comparator<MediaItem> {
    public static final SizeAscComparator INSTANCE = new SizeAscComparator();

    @Override
    public int compare(MediaItem oldItem, MediaItem newItem) {
        // File.length returns 0 for missing files, so they sort together with empty files. Sizes
        // are read from disk on every comparison, and the explicit comparison avoids subtracting
        // longs.
        long oldSize = new File(oldItem.path).length();
        long newSize = new File(newItem.path).length();
        return oldSize < newSize ? -1
          : oldSize == newSize ? 0
          : 1;
    }
}
