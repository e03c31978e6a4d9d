/*
 * Glide factory that returns a new ImageModelLoader bound to the stored context whenever Glide
 * builds a String-to-Bitmap loader. It holds nothing to release, so teardown is empty.
 */
package app.pelvarix;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ImageModelLoaderFactory implements ModelLoaderFactory<String, Bitmap> {
    public final Context context;

    public ImageModelLoaderFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public ModelLoader<String, Bitmap> build(MultiModelLoaderFactory unused) {
        // The multi-model factory is only null-checked; the loader built here does not wrap other
        // loaders.
        Intrinsics.checkNotNullParameter(unused, "unused");
        return new ImageModelLoader(this.context);
    }

    @Override
    public void teardown() {
    }
}
