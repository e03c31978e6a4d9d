package app.folder;

import j.q.x;

import app.images.load.ImagesListTask;

/**
 * Creates a FolderViewModel for every requested class, whatever modelClass is asked for.
 */
public final class ImageViewModelFactory implements x {
   public final ImagesListTask imageProvider;

   @Override
   public <T extends j.q.v> T a(Class<T> modelClass) {
      return (T) new FolderViewModel(this.imageProvider);
   }

   public ImageViewModelFactory(ImagesListTask imageProvider) {
      this.imageProvider = imageProvider;
   }
}
