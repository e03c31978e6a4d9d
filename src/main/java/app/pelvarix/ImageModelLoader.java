package app.pelvarix;

import android.content.Context;
import android.graphics.Bitmap;

import b.f.a.n.o_2;
import b.f.a.n.v.n_2;
import b.f.a.s.b_2;
import n.l.c.i_2;
import n.p.c;

public final class ImageModelLoader implements n_2<String, Bitmap> {
    public final Context context;

    public ImageModelLoader(Context context) {
        i_2.e(context, "context");
        this.context = context;
    }

    @Override
    public n_2.a<Bitmap> a(String model, int width, int height, o_2 options) {
        i_2.e(model, "model");
        i_2.e(options, "options");
        return new n_2.a<>(new b_2(model), new ThumbnailFetcher(this.context, model));
    }

    @Override
    public boolean b(String model) {
        i_2.e(model, "model");
        // Handles only models whose string starts with "image" or "video". Anything else falls
        // through to other loaders.
        return c.z(model, "image", false, 2) || c.z(model, "video", false, 2);
    }
}
