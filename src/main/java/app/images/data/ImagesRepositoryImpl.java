package app.images.data;

import app.gallery.model.DetailedMediaItem;
import app.gallery.model.MediaItem;
import app.images.repository.ImagesRepository;
import app.resource.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import l.a.c;

/**
 * Every query is delegated to the MediaRepository held by the remote data source; the cache store
 * argument is not stored.
 */
public final class ImagesRepositoryImpl implements ImagesRepository {

    public final RemoteDataSource remoteDataStore;

    public ImagesRepositoryImpl(ImagesCacheStore cachedDataStore, RemoteDataSource remoteDataStore) {
        this.remoteDataStore = remoteDataStore;
    }

    @Override
    public c<Integer> deleteImages(ArrayList<String> items) {
        // Returns the result of countPaths on the given paths.
        return remoteDataStore.api.countPaths(items);
    }

    @Override
    public c<List<String>> getFolders() {
        return remoteDataStore.api.getFolderNames();
    }

    @Override
    public c<List<String>> getHiddenFolders() {
        return remoteDataStore.api.getDirectories();
    }

    // The folder argument is not used when listing directories
    @Override
    public c<MediaItem> getDirectories(
            String folder,
            boolean showHidden,
            ResultCallback<MediaItem> callback
    ) {
        // The callback is wrapped so a null callback is tolerated; items pass through
        // DirectoryMapper unchanged.
        return remoteDataStore.api.getFolder(showHidden, new ItemCallbackAdapter<>(callback))
                .d(DirectoryMapper.INSTANCE);
    }

    @Override
    public c<DetailedMediaItem> getImagesInDirectory(
            String folder,
            boolean showHidden,
            ResultCallback<DetailedMediaItem> callback
    ) {
        // Unlike getDirectories, the folder is forwarded here; items pass through
        // DetailedDataMapper unchanged.
        return remoteDataStore.api.getFolderFiles(folder, showHidden, new DetailedCallbackAdapter<>(callback))
                .d(DetailedDataMapper.INSTANCE);
    }

}
