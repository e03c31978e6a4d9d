package app.images.data;

import app.gallery.model.MediaItem;

import l.a.r.e;

// Passes each directory result through unchanged
public final class DirectoryMapper<T, R> implements e {
    public static final DirectoryMapper INSTANCE = new DirectoryMapper<>();

    @Override
    public Object a(Object o) {
        // The cast throws ClassCastException if the stream carries anything other than a
        // MediaItem.
        MediaItem result = (MediaItem) o;
        return result;
    }
}
