/*
 * Empty ImagesCache implementation that holds no state and adds no methods.
 */
package app.images.data;

import app.images.repository.ImagesCache;

public final class ImagesCacheImpl implements ImagesCache {

    public ImagesCacheImpl() {
    }

}
