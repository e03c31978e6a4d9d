/*
 * Glide model loader that maps a string model to a Bitmap load. It accepts only strings starting
 * with "image" or "video", compared case-sensitively. Each load is keyed by the model string, so
 * equal strings share a cache entry. The fetch is handed to a ThumbnailFetcher built with the
 * stored context.
 */
package app.pelvarix;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageModelLoader implements ModelLoader<String, Bitmap> {
    public final Context context;

    public ImageModelLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public ModelLoader.LoadData<Bitmap> buildLoadData(String model, int width, int height, Options options) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(options, "options");
        // Only the model string reaches the fetcher; the width, height and options are not passed
        // on.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new ThumbnailFetcher(this.context, model));
    }

    @Override
    public boolean handles(String model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Because ignoreCase is false, a model such as "Image/x" is not handled.
        return StringsKt.startsWith(model, "image", false) || StringsKt.startsWith(model, "video", false);
    }
}
