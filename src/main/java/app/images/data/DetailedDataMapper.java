package app.images.data;

import app.gallery.model.DetailedMediaItem;

import l.a.r.e;

// Passes each detailed result through unchanged
public final class DetailedDataMapper<T, R> implements e {
    public static final DetailedDataMapper INSTANCE = new DetailedDataMapper<>();

    @Override
    public Object a(Object o) {
        // The cast throws ClassCastException if the stream carries anything other than a
        // DetailedMediaItem.
        DetailedMediaItem detailedData = (DetailedMediaItem) o;
        return detailedData;
    }
}
