package app.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.media.BitmapLoader;
import app.viewer.core.util.ExtensionsKt;
import app.media.folder.MediaQuery;
import app.viewer.model.DetailedMediaItem;

import com.app.imageviewer.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import n.l.c.i_2;

/**
 * Glide fetcher that makes a Bitmap thumbnail from the first media file in a folder.
 */
public final class ThumbnailFetcher implements b.f.a.n.t.d<Bitmap> {
  
  @NonNull public final Context context;
  
  @NonNull public final String path;
  
  public ThumbnailFetcher(@NonNull Context context, @NonNull String model) {
    i_2.e(context, "context");
    i_2.e(model, "model");
    this.context = context;
    this.path = model;
  }

  /**
   * Thumbnails are read from local storage.
   */
  @NonNull
  @Override public b.f.a.n.a e() {
    return b.f.a.n.a.LOCAL;
  }

  /**
   * Returns the {@link Class} of the resource provided by this fetcher.
   */
  @NonNull
  @Override
  public Class<Bitmap> a() {
    return Bitmap.class;
  }

  /**
   * Loads a thumbnail of the first media file in the folder named by the model
   * and hands it to the callback. Nothing is delivered for an empty folder.
   */
  @Override
  public void f(@NonNull b.f.a.f priority, @NonNull b.f.a.n.t.d.a<? super Bitmap> callback) {
    i_2.e(priority, "priority");
    i_2.e(callback, "callback");
    Bitmap bitmap;
    // The model is "prefix:;folderPath;number"; a model with fewer than three parts throws here or
    // when part 2 is read.
    List<String> list = n.p.c.v(path, new String[]{";"}, false, 0, 6);
    File file = new File(list.get(1));
    int type = 1;
    // Folder files are listed using the app's current query options.
    ArrayList<DetailedMediaItem> files = (ArrayList<DetailedMediaItem>)MediaQuery.INSTANCE.
      listFolderFiles(context,
        file.getAbsolutePath(),
        App.getInstance().getQueryOptions(), 1, null);
      
    Log.e("path", String.valueOf(files.size()) + " images");
    // For an empty folder the callback is never invoked.
    if (files.size() == 0) {
      return;
    }
    Log.e("path", files.get(0).path);
    
    if (files.get(0).type == 3) {
      String data = files.get(0).path;
      // On a null result the same call is tried once more with identical arguments, and a null
      // that remains is still passed to the callback.
      bitmap = ThumbnailUtils.createVideoThumbnail(data, type);
      if (bitmap == null) {
        bitmap = ThumbnailUtils.createVideoThumbnail(data, type);
      }
    } else {
      bitmap = BitmapLoader.Companion.loadThumbnail(context,
        files.get(0).path, ExtensionsKt.Companion.parseIntOr(list.get(2), 0));
    }
    callback.d(bitmap);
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
  public void b() {
  }
}
