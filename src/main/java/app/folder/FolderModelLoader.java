package app.folder;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import n.l.c.i_2;

/**
 * Glide model loader that accepts string models for folder thumbnails.
 */
public final class FolderModelLoader implements b.f.a.n.v.n_2 {
  
  @NonNull
  public final Context context;
  
  public FolderModelLoader(@NonNull Context context) {
    i_2.e(context, "context");
    this.context = context;
  }
  
  @Override
  public boolean b(@NonNull Object unusedModel) {
    String it = (String) unusedModel;
    i_2.e(it, "model");
    Log.e("load", it);
    // With the false and 2 arguments, only models beginning with "folderimage" or "foldervideo"
    // are accepted.
    if (n.p.c.z(it, "folderimage", false, 2) ||
     n.p.c.z(it, "foldervideo", false, 2)) return true;
    return false;
  }

  /**
   * Keys the load by the model string and fetches the folder's thumbnail.
   *
   * @param model the folder model string
   * @param width the target width
   * @param height the target height
   * @param options the load options
   */
  @Override
  public b.f.a.n.v.n_2.a a(Object model, int width, int height, b.f.a.n.o_2 options) {
    String path = (String) model;
    i_2.e(path, "model");
    i_2.e(options, "options");
    // Keying the cache on the model string gives each folder and type its own cached thumbnail.
    return new b.f.a.n.v.n_2.a<>(
      new b.f.a.s.b_2(path),
      new ThumbnailFetcher(context, path)
    );
  }
}
