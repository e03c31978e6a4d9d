/*
 * Wraps a possibly null MediaItem callback for the directory listing, so ImagesRepositoryImpl
 * always passes a real callback object to the media source.
 */
package app.images.data;

import app.gallery.model.MediaItem;
import app.resource.ResultCallback;

// Forwards each received item to an optional delegate callback
public final class ItemCallbackAdapter implements ResultCallback<MediaItem> {
    public final ResultCallback<MediaItem> delegate;

    public ItemCallbackAdapter(ResultCallback<MediaItem> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(MediaItem item, boolean done) {
        ResultCallback<MediaItem> delegate = this.delegate;
        // With no delegate, each result is ignored instead of failing.
        if (delegate != null) {
            delegate.onResult(item, done);
        }
    }
}
