package app.media.folder;

import app.gallery.model.MediaItem;
import app.media.DetailedMediaItem;
import app.resource.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

/**
 * Folder and file queries returned as Flowable streams; a ResultCallback, where given, also receives each
 * item.
 */
public interface MediaRepository {
    Flowable<Integer> deleteNoMediaFiles(ArrayList<String> folders);

    Flowable<List<String>> loadHiddenDirs();

    Flowable<MediaItem> loadAllImages(boolean showHidden, ResultCallback<MediaItem> resultCallback);

    Flowable<List<String>> getExcludedFolders();

    Flowable<DetailedMediaItem> loadFolderImages(String path, boolean showHidden, ResultCallback<DetailedMediaItem> resultCallback);
}
