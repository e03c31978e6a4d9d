/*
 * Holds the MediaRepository to which ImagesRepositoryImpl sends all its image and folder queries.
 */
package app.images.data;

import app.media.folder.MediaRepository;

public final class RemoteDataSource {
    public final MediaRepository api;

    public RemoteDataSource(MediaRepository api) {
        this.api = api;
    }
}
