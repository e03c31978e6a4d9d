/*
 * Identity map step for the directory stream in ImagesRepositoryImpl.getDirectories, casting each
 * untyped element back to MediaItem.
 */
package app.images.data;

import app.gallery.model.MediaItem;

import io.reactivex.functions.Function;

// Passes each directory result through unchanged
public final class DirectoryMapper implements Function {
    public static final DirectoryMapper INSTANCE = new DirectoryMapper();

    @Override
    public Object apply(Object o) {
        // An element of another type throws ClassCastException, which map turns into a stream
        // error.
        MediaItem result = (MediaItem) o;
        return result;
    }
}
