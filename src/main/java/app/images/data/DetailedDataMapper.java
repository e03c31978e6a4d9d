/*
 * Identity map step for the detailed folder stream in ImagesRepositoryImpl: it only casts each
 * untyped element back to DetailedMediaItem.
 */
package app.images.data;

import app.media.DetailedMediaItem;

import io.reactivex.functions.Function;

// Passes each detailed result through unchanged
public final class DetailedDataMapper implements Function {
    public static final DetailedDataMapper INSTANCE = new DetailedDataMapper();

    @Override
    public Object apply(Object o) {
        // An element of another type throws ClassCastException here, which RxJava's map turns into
        // a stream error.
        DetailedMediaItem detailedData = (DetailedMediaItem) o;
        return detailedData;
    }
}
