/*
 * ViewModel factory that builds a DirectoryImageLoader around the stored images list task,
 * whatever class is requested.
 */
package app.pelvarix;

import app.images.load.ImagesListTask;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ImagesListTask imageProvider;

    public ViewModelFactory(ImagesListTask imageProvider) {
        Intrinsics.checkNotNullParameter(imageProvider, "imageProvider");
        this.imageProvider = imageProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The unchecked cast only holds when modelClass is DirectoryImageLoader or a supertype of
        // it; any other class fails with ClassCastException where the caller uses the result.
        return (T) new DirectoryImageLoader(this.imageProvider);
    }
}
