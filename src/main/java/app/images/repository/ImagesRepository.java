/*
 * Contract for loading directory and per-folder image listings as Flowables, and for querying
 * excluded and hidden folders and deleting .nomedia files. ImagesRepositoryImpl fulfils it.
 */
package app.images.repository;

import app.media.DetailedMediaItem;
import app.gallery.model.MediaItem;
import app.resource.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public interface ImagesRepository {
    /**
     * Listing methods take a callback alongside the returned Flowable, and the implementation
     * allows that callback to be null.
     */
    Flowable<MediaItem> getDirectories(
            String folder,
            boolean showHidden,
            ResultCallback<MediaItem> callback
    );

    Flowable<DetailedMediaItem> getImagesInDirectory(
            String folder,
            boolean showHidden,
            ResultCallback<DetailedMediaItem> callback
    );

    Flowable<List<String>> getExcludedFolders();

    Flowable<List<String>> getHiddenFolders();

    Flowable<Integer> deleteNoMediaFiles(ArrayList<String> folders);
}
