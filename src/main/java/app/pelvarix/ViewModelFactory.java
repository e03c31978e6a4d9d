package app.pelvarix;

import app.images.load.ImagesListTask;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import n.l.c.i_2;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ImagesListTask imageProvider;

    public ViewModelFactory(ImagesListTask imageProvider) {
        i_2.e(imageProvider, "imageProvider");
        this.imageProvider = imageProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        return (T) new DirectoryImageLoader(this.imageProvider);
    }
}
