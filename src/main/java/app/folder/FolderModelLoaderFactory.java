/*
 * Glide factory that hands each build call a new FolderModelLoader bound to the context given at
 * construction.
 */
package app.folder;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import kotlin.jvm.internal.Intrinsics;


/**
 * Creates loaders for folder thumbnail models.
 */
public final class FolderModelLoaderFactory implements ModelLoaderFactory<String, Bitmap> {
  @NonNull
  public final Context context;
  
  public FolderModelLoaderFactory(@NonNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }
  
  @NonNull
  @Override
  public ModelLoader<String, Bitmap> build(@NonNull MultiModelLoaderFactory unused) {
    // The MultiModelLoaderFactory is only null-checked, because this loader does not delegate to
    // other loaders.
    Intrinsics.checkNotNullParameter(unused, "unused");
    return new FolderModelLoader(context);
  }

  /**
   * Nothing is held beyond the context, so there is nothing to release.
   */
  @Override
  public void teardown() {
  }
}
