/*
 * Orders media items by their file's last-modified time, newest first.
 */
package app.images.sort;

import app.gallery.model.MediaItem;

import java.io.File;
import java.util.Comparator;

public final class ModifiedDescComparator implements Comparator<MediaItem> {
    public static final ModifiedDescComparator INSTANCE = new ModifiedDescComparator();

    @Override
    public int compare(MediaItem oldItem, MediaItem newItem) {
        long oldModified = new File(oldItem.path).lastModified();
        long newModified = new File(newItem.path).lastModified();
        // Negating the ascending result reverses the order. For example, times 100 and 200 give
        // -1, which negates to 1, so the 200 item comes first.
        return -(oldModified < newModified ? -1
          : oldModified == newModified ? 0
          : 1);
    }
}
