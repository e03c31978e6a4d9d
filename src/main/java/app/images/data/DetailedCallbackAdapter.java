/*
 * Adapts the caller's detailed-item callback so ImagesRepositoryImpl can always hand the media
 * source a non-null ResultCallback, even when the caller passed none.
 */
package app.images.data;

import app.media.DetailedMediaItem;
import app.resource.ResultCallback;

// Forwards each received detailed item to an optional delegate callback
public final class DetailedCallbackAdapter implements ResultCallback<DetailedMediaItem> {
    public final ResultCallback<DetailedMediaItem> delegate;

    public DetailedCallbackAdapter(ResultCallback<DetailedMediaItem> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(DetailedMediaItem result, boolean done) {
        ResultCallback<DetailedMediaItem> delegate = this.delegate;
        // A null delegate is allowed; each result is then dropped instead of causing a
        // NullPointerException.
        if (delegate != null) {
            delegate.onResult(result, done);
        }
    }
}
