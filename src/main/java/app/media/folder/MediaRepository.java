package app.media.folder;

import app.media.model.DetailedMediaItem;
import app.media.model.MediaItem;
import app.resource.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import l.a.c;

/**
 * Folder and file queries returned as c streams; a ResultCallback, where given, also receives each
 * item.
 */
public interface MediaRepository {
    c<Integer> countPaths(ArrayList<String> arrayList);

    c<List<String>> getDirectories();

    c<MediaItem> getFolder(boolean showHidden, ResultCallback<MediaItem> resultCallback);

    c<List<String>> getFolderNames();

    c<DetailedMediaItem> getFolderFiles(String path, boolean showHidden, ResultCallback<DetailedMediaItem> resultCallback);
}
