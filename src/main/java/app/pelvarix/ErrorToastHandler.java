package app.pelvarix;

import android.content.Context;

import j.z.z;
import n.h;
import n.l.b.l_2;
import n.l.c.i_2;
import n.l.c.j_2;

public final class ErrorToastHandler extends j_2 implements l_2<Throwable, h> {
    public final ImagesInDirFragment $fragment;

    public ErrorToastHandler(ImagesInDirFragment $receiver) {
        super(1);
        this.$fragment = $receiver;
    }

    @Override
    public h c(Throwable th) {
        // The throwable must be non-null; the toast is skipped when the fragment has no context.
        i_2.e(th, "e");
        Context context = this.$fragment.p();
        if (context != null) {
            z.K1(context, th, 0, 2);
        }
        return h.a;
    }
}
