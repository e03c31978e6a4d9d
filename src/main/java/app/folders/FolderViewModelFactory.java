/*
 * Factory that ignores the requested class and builds a FolderViewModel from the ImagesListTask
 * given at construction; asking for another ViewModel type returns a FolderViewModel through an
 * unchecked cast.
 */
package app.folders;

import app.images.load.ImagesListTask;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class FolderViewModelFactory implements ViewModelProvider.Factory {

  public final ImagesListTask imageProvider;

  public FolderViewModelFactory(ImagesListTask imageProvider) {
    Intrinsics.checkNotNullParameter(imageProvider, "imageProvider");
    this.imageProvider = imageProvider;
  }

  @Override public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    return (T) new FolderViewModel(imageProvider);
  }
}
