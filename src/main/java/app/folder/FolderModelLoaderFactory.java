package app.folder;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import n.l.c.i_2;

/**
 * Creates loaders for folder thumbnail models.
 */
public final class FolderModelLoaderFactory implements b.f.a.n.v.o_2<String, Bitmap> {
  @NonNull
  public final Context context;
  
  public FolderModelLoaderFactory(@NonNull Context context) {
    i_2.e(context, "context");
    this.context = context;
  }
  
  @NonNull
  @Override
  public b.f.a.n.v.n_2<String, Bitmap> b(@NonNull b.f.a.n.v.r unused) {
    i_2.e(unused, "unused");
    return new FolderModelLoader(context);
  }
}
