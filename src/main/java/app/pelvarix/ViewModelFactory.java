package app.pelvarix;

import app.images.load.ImagesListTask;
import j.q.v;
import j.q.x;
import n.l.c.i_2;

public final class ViewModelFactory implements x {
    public final ImagesListTask imageProvider;

    public ViewModelFactory(ImagesListTask imageProvider) {
        i_2.e(imageProvider, "imageProvider");
        this.imageProvider = imageProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends v> T a(Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        return (T) new DirectoryImageLoader(this.imageProvider);
    }
}
