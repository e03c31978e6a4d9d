/*
 * Splits the tag string into kind, path and column count, sizes the thumbnail from the screen
 * width, and tries two decoders in an order chosen by the kind. Image tags try BitmapLoader first
 * and fall back to video frame extraction; any other kind does the reverse. The result, possibly
 * null, goes to the callback before loadData returns.
 */
package app.pelvarix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import app.files.FileTypesKt;
import app.media.BitmapLoader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Glide data fetcher that decodes the tag built by PelvaRixAdapter into a thumbnail bitmap.
 */
public final class ThumbnailFetcher implements DataFetcher<Bitmap> {

  public final Context context;
  /**
   * Tag of the form kind;path;columns; loadData needs at least three parts, or get throws
   * IndexOutOfBoundsException.
   */
  public final String model;

  public ThumbnailFetcher(Context context, String model) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(model, "model");
    this.context = context;
    this.model = model;
  }

  @Override public Class<Bitmap> getDataClass() {
    return Bitmap.class;
  }

  /**
   * Nothing to release or cancel, since loadData finishes its work before returning.
   */
  @Override public void cleanup() {

  }

  @Override public void cancel() {

  }

  /**
   * The thumbnail size is the screen width divided by the column count. A count of 0, or a string
   * that does not parse, divides by 6; for example a width of 1080 and 3 columns gives 360.
   */
  public final int getThumbnailSize(String columnsString) {
    final int columns =
        FileTypesKt.parseInt(columnsString, 0);
    Intrinsics.checkNotNullParameter(this, "$this$getThumbnailSize");
    Resources system = Resources.getSystem();
    Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
    // Uses the system display width in pixels, not the target view's size, so every tile with a
    // given column count gets the same size.
    final int width = system.getDisplayMetrics().widthPixels;
    Log.e("size", String.valueOf(width));
    return columns == 0
        ? width / 6
        : width / columns;
  }

  @Override public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  @Override
  public void loadData(Priority priority, final DataFetcher.DataCallback<? super Bitmap> callback) {
    Intrinsics.checkNotNullParameter(priority, "priority");
    Intrinsics.checkNotNullParameter(callback, "callback");
    Bitmap bitmap = null;
    // "image:;/a/b.jpg;3" splits into "image:", "/a/b.jpg" and "3", and startsWith matches the
    // first part despite its trailing colon.
    List<String> parts = StringsKt.split(model, new String[] { ";" }, false, 0);
    if (StringsKt.startsWith((String) parts.get(0), "image", false)) {
      File file = new File((String) parts.get(1));
      Log.e("path", file.getAbsolutePath());
      final int size = getThumbnailSize((String) parts.get(2));
      Log.e("size", String.valueOf(size));
      BitmapLoader bitmapLoader = BitmapLoader.instance;
      Context context = this.context;
      String absolutePath = file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
      // A null from BitmapLoader triggers the video frame fallback.
      bitmap = bitmapLoader.loadThumbnail(context, absolutePath, size);
      if (bitmap == null) {
        String videoPath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(videoPath, "file.absolutePath");
        Intrinsics.checkNotNullParameter(videoPath, "data");
        // A second, identical call is made only when the first returns null.
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
          bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        }
      }
    } else {
      File file = new File((String) parts.get(1));
      Log.e("path", file.getAbsolutePath());
      final int size = getThumbnailSize((String) parts.get(2));
      String videoPath = file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(videoPath, "file.absolutePath");
      Intrinsics.checkNotNullParameter(videoPath, "data");
      // For the video kind, frame extraction runs first, then BitmapLoader at the computed size if
      // both extraction attempts return null.
      bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
      if (bitmap == null) {
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
      }
      if (bitmap == null) {
        BitmapLoader bitmapLoader = BitmapLoader.instance;
        Context context = this.context;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        bitmap = bitmapLoader.loadThumbnail(context, absolutePath, size);
      }
    }
    // bitmap is null when every attempt failed, and that null is passed to onDataReady.
    callback.onDataReady(bitmap);
  }

}
