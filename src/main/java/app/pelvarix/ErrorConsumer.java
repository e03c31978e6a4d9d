package app.pelvarix;

import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.functions.Consumer;
import j.z.z;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements Consumer<Throwable> {
    public final AppCompatActivity $context;
    public final ImagesInDirFragment $fragment;

    public ErrorConsumer(AppCompatActivity $receiver, ImagesInDirFragment $receiver2, boolean hide) {
        this.$context = $receiver;
        this.$fragment = $receiver2;
    }

    @Override
    public void accept(Throwable error) {
        // Any error is shown as a toast and then action mode is finished, so the selection UI does
        // not stay open after a failure.
        Intrinsics.checkNotNullExpressionValue(error, "e");
        z.K1(this.$context, error, 0, 2);
        this.$fragment.finishActionMode(true);
    }
}
