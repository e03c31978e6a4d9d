package app.images.repository;

import app.gallery.model.DetailedMediaItem;
import app.gallery.model.MediaItem;
import app.resource.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import l.a.c;

/**
 * Both listing calls return a stream and also report each item to the optional callback.
 */
public interface ImagesRepository {
    c<MediaItem> getDirectories(
            String folder,
            boolean showHidden,
            ResultCallback<MediaItem> callback
    );

    c<DetailedMediaItem> getImagesInDirectory(
            String folder,
            boolean showHidden,
            ResultCallback<DetailedMediaItem> callback
    );

    c<List<String>> getFolders();

    c<List<String>> getHiddenFolders();

    c<Integer> deleteImages(ArrayList<String> items);
}
