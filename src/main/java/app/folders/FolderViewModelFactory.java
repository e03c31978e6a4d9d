package app.folders;

import app.images.load.ImagesListTask;

import j.q.v;
import j.q.x;

/**
 * Always creates a FolderViewModel, whatever class is requested.
 */
public final class FolderViewModelFactory implements x {

  public final ImagesListTask imageProvider;

  public FolderViewModelFactory(ImagesListTask imageProvider) {
    n.l.c.i_2.e(imageProvider, "imageProvider");
    this.imageProvider = imageProvider;
  }

  @Override public <T extends v> T a(Class<T> modelClass) {
    n.l.c.i_2.e(modelClass, "modelClass");
    return (T) new FolderViewModel(imageProvider);
  }
}
