/*
 * Accepts an ImagesCache in its constructor but keeps no reference to it, so it holds no state.
 */
package app.images.data;

import app.images.repository.ImagesCache;

public final class ImagesCacheStore {
    public ImagesCacheStore(ImagesCache imagesCache) {
    }
}
