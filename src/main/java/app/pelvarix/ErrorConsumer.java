package app.pelvarix;

import androidx.appcompat.app.AppCompatActivity;
import app.util.Extensions;
import io.reactivex.functions.Consumer;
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
        Extensions.showErrorToast(this.$context, error);
        this.$fragment.finishActionMode(true);
    }
}
