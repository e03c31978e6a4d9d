package app.pelvarix;

import android.content.Context;
import android.graphics.Bitmap;

import b.f.a.n.v.n_2;
import b.f.a.n.v.o_2;
import n.l.c.i_2;

public final class ImageModelLoaderFactory implements o_2<String, Bitmap> {
    public final Context context;

    public ImageModelLoaderFactory(Context context) {
        i_2.e(context, "context");
        this.context = context;
    }

    /**
     * Every call creates a new loader sharing the same context. The registry argument is required
     * but not used.
     */
    @Override
    public n_2<String, Bitmap> b(b.f.a.n.v.r unused) {
        i_2.e(unused, "unused");
        return new ImageModelLoader(this.context);
    }
}
