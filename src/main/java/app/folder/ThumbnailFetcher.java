/*
 * Glide DataFetcher that turns a folder model string into a Bitmap. It splits the model on ';',
 * lists the media in the folder named by the second part, and builds a thumbnail from the first
 * file: a video thumbnail for videos, or a BitmapLoader thumbnail otherwise. An empty folder fails
 * the load instead of delivering an image.
 */
package app.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import app.media.BitmapLoader;
import app.files.FileTypesKt;
import app.media.folder.MediaQuery;
import app.media.DetailedMediaItem;

import com.app.imageviewer.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ThumbnailFetcher implements DataFetcher<Bitmap> {
  
  @NonNull public final Context context;
  
  /**
   * Expected in the "prefix;path;number" form built by FolderAdapter, for example
   * "folderimage:;/sdcard/DCIM;0".
   */
  @NonNull public final String model;
  
  public ThumbnailFetcher(@NonNull Context context, @NonNull String model) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(model, "model");
    this.context = context;
    this.model = model;
  }

  /**
   * Thumbnails are read from local storage.
   */
  @NonNull
  @Override public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /**
   * Returns the {@link Class} of the resource provided by this fetcher.
   */
  @NonNull
  @Override
  public Class<Bitmap> getDataClass() {
    return Bitmap.class;
  }

  /**
   * Loads a thumbnail of the first media file in the folder named by the model
   * and hands it to the callback. An empty folder fails the load.
   */
  @Override
  public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Bitmap> callback) {
    Intrinsics.checkNotNullParameter(priority, "priority");
    Intrinsics.checkNotNullParameter(callback, "callback");
    Bitmap bitmap;
    // For example, "folderimage:;/sdcard/DCIM;0" splits into "folderimage:", "/sdcard/DCIM" and
    // "0". A model with fewer than three parts throws when indexed below.
    List<String> parts = StringsKt.split(model, new String[]{";"}, false, 0);
    File file = new File(parts.get(1));
    int kind = MediaStore.Video.Thumbnails.MINI_KIND;
    // Whether hidden files are listed follows the app-wide setting, so the same model can produce
    // different thumbnails when that setting changes.
    List<DetailedMediaItem> files = MediaQuery.INSTANCE.
      listFolderFiles(context,
        file.getAbsolutePath(),
        App.getInstance().isShowHidden(), 1, null);
      
    Log.e("path", String.valueOf(files.size()) + " images");
    // An empty folder reports FileNotFoundException to Glide and returns before touching
    // files.get(0).
    if (files.size() == 0) {
      callback.onLoadFailed(new FileNotFoundException("No media in " + file.getPath()));
      return;
    }
    Log.e("path", files.get(0).path);
    
    // Only the first listed file decides the thumbnail type, so the list's order determines which
    // image a folder shows.
    if (files.get(0).type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
      String videoPath = files.get(0).path;
      bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
      // A null result is retried once with the same arguments. If it is still null, null is passed
      // to onDataReady.
      if (bitmap == null) {
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
      }
    } else {
      // Index 2 is parsed as an int with a default of 0, so a value that is not a number falls
      // back to 0.
      bitmap = BitmapLoader.instance.loadThumbnail(context,
        files.get(0).path, FileTypesKt.parseInt(parts.get(2), 0));
    }
    callback.onDataReady(bitmap);
  }


  /**
   * Nothing to cancel.
   */
  @Override
  public void cancel() {}

  /**
   * Nothing to clean up.
   */
  @Override
  public void cleanup() {
  }
}
