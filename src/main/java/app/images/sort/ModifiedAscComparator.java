/*
 * Orders media items by their file's last-modified time, oldest first.
 */
package app.images.sort;

import app.gallery.model.MediaItem;

import java.io.File;
import java.util.Comparator;

public final class ModifiedAscComparator implements Comparator<MediaItem> {
    public static final ModifiedAscComparator INSTANCE = new ModifiedAscComparator();

    @Override
    public int compare(MediaItem oldItem, MediaItem newItem) {
        // File.lastModified returns 0 for a missing or unreadable file, so such items sort as
        // oldest. The file system is queried on every comparison.
        long oldModified = new File(oldItem.path).lastModified();
        long newModified = new File(newItem.path).lastModified();
        return oldModified < newModified ? -1
          : oldModified == newModified ? 0
          : 1;
    }
}
