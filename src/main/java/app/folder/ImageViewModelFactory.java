package app.folder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.images.load.ImagesListTask;

/**
 * Creates a FolderViewModel for every requested class, whatever modelClass is asked for.
 */
public final class ImageViewModelFactory implements ViewModelProvider.Factory {
   public final ImagesListTask imageProvider;

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new MediaImageLoader(this.imageProvider);
   }

   public ImageViewModelFactory(ImagesListTask imageProvider) {
      this.imageProvider = imageProvider;
   }
}
