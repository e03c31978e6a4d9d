package app.pelvarix;

import j.b.k.k_2;
import j.z.z;
import l.a.r.d;
import n.l.c.i_2;

public final class ErrorConsumer<T> implements d<Throwable> {
    public final k_2 $context;
    public final ImagesInDirFragment $fragment;

    public ErrorConsumer(k_2 $receiver, ImagesInDirFragment $receiver2, boolean hide) {
        this.$context = $receiver;
        this.$fragment = $receiver2;
    }

    @Override
    public void b(Throwable error) {
        // Any error is shown as a toast and then action mode is finished, so the selection UI does
        // not stay open after a failure.
        i_2.d(error, "e");
        z.K1(this.$context, error, 0, 2);
        ImagesInDirFragment.finishActionMode$default(this.$fragment, false, 1);
    }
}
