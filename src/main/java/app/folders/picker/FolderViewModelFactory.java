/*
 * Returns a FolderViewModel built from the held ImagesListTask for any requested class, cast
 * unchecked to T, so it suits only FolderViewModel requests.
 */
package app.folders.picker;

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
