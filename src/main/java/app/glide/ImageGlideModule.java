package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import app.folder.FolderModelLoaderFactory;
import app.pelvarix.ImageModelLoaderFactory;

/**
 * The app's Glide module: the folder cover ("folderimage:") and the media thumbnail
 * ("image:" / "video:") string models load through the app's own loaders, ahead of Glide's.
 */
public final class ImageGlideModule extends AppGlideModule {

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    registry.prepend(String.class, Bitmap.class, new FolderModelLoaderFactory(context));
    // prepend puts a loader at the front, so this one, added last, is asked before the folder
    // loader, and both come before Glide's own.
    registry.prepend(String.class, Bitmap.class, new ImageModelLoaderFactory(context));
  }
}
