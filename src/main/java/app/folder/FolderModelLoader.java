package app.folder;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * Glide model loader that accepts string models for folder thumbnails.
 */
public final class FolderModelLoader implements ModelLoader {
  
  @NonNull
  public final Context context;
  
  public FolderModelLoader(@NonNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }
  
  @Override
  public boolean handles(@NonNull Object model) {
    String modelString = (String) model;
    Intrinsics.checkNotNullParameter(modelString, "model");
    Log.e("load", modelString);
    // With the false and 2 arguments, only models beginning with "folderimage" or "foldervideo"
    // are accepted.
    if (StringsKt.startsWith(modelString, "folderimage", false) ||
     StringsKt.startsWith(modelString, "foldervideo", false)) return true;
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
  public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
    String modelString = (String) model;
    Intrinsics.checkNotNullParameter(modelString, "model");
    Intrinsics.checkNotNullParameter(options, "options");
    // Keying the cache on the model string gives each folder and type its own cached thumbnail.
    return new ModelLoader.LoadData<>(
      new ObjectKey(modelString),
      new ThumbnailFetcher(context, modelString)
    );
  }
}
