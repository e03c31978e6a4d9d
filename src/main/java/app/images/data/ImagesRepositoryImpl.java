/*
 * Serves every ImagesRepository request by passing it to the MediaRepository held in the remote
 * data source, and caches nothing itself. Folder listings wrap the caller's callback in an adapter
 * that tolerates null. Their streams then go through identity mappers that restore the element
 * type. The cache store given to the constructor is not kept.
 */
package app.images.data;

import app.media.DetailedMediaItem;
import app.gallery.model.MediaItem;
import app.images.repository.ImagesRepository;
import app.resource.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public final class ImagesRepositoryImpl implements ImagesRepository {

    public final RemoteDataSource remoteDataStore;

    /**
     * Only the remote source is stored, and every method reads its api field on each call, so both
     * must be non-null or calls throw NullPointerException.
     */
    public ImagesRepositoryImpl(ImagesCacheStore cachedDataStore, RemoteDataSource remoteDataStore) {
        this.remoteDataStore = remoteDataStore;
    }

    @Override
    public Flowable<Integer> deleteNoMediaFiles(ArrayList<String> folders) {
        // Deletes each folder's ".nomedia" file and returns how many were removed.
        return remoteDataStore.api.deleteNoMediaFiles(folders);
    }

    @Override
    public Flowable<List<String>> getExcludedFolders() {
        return remoteDataStore.api.getExcludedFolders();
    }

    @Override
    public Flowable<List<String>> getHiddenFolders() {
        return remoteDataStore.api.loadHiddenDirs();
    }

    // The folder argument is not used when listing directories
    @Override
    public Flowable<MediaItem> getDirectories(
            String folder,
            boolean showHidden,
            ResultCallback<MediaItem> callback
    ) {
        // Directory listing goes through loadAllImages with only showHidden, and the wrapped
        // callback lets a null caller callback pass through harmlessly.
        return remoteDataStore.api.loadAllImages(showHidden, new ItemCallbackAdapter(callback))
                .map(DirectoryMapper.INSTANCE);
    }

    @Override
    public Flowable<DetailedMediaItem> getImagesInDirectory(
            String folder,
            boolean showHidden,
            ResultCallback<DetailedMediaItem> callback
    ) {
        return remoteDataStore.api.loadFolderImages(folder, showHidden, new DetailedCallbackAdapter(callback))
                .map(DetailedDataMapper.INSTANCE);
    }

}
