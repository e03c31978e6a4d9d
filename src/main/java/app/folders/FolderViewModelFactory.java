package app.folders;

import app.images.load.ImagesListTask;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Always creates a FolderViewModel, whatever class is requested.
 */
public final class FolderViewModelFactory implements ViewModelProvider.Factory {

  public final ImagesListTask imageProvider;

  public FolderViewModelFactory(ImagesListTask imageProvider) {
    n.l.c.i_2.e(imageProvider, "imageProvider");
    this.imageProvider = imageProvider;
  }

  @Override public <T extends ViewModel> T create(Class<T> modelClass) {
    n.l.c.i_2.e(modelClass, "modelClass");
    return (T) new FolderViewModel(imageProvider);
  }
}
