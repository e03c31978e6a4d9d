/*
 * Builds the folder view model with the image list task it was given; create ignores the requested
 * class and returns a new FolderViewModel on every call.
 */
package app.folder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.images.load.ImagesListTask;

public final class FolderViewModelFactory implements ViewModelProvider.Factory {
   public final ImagesListTask imageProvider;

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new FolderViewModel(this.imageProvider);
   }

   public FolderViewModelFactory(ImagesListTask imageProvider) {
      this.imageProvider = imageProvider;
   }
}
