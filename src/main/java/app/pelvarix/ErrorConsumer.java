/*
 * RxJava error consumer that shows the error as a toast on the activity, then finishes the
 * fragment's action mode with true.
 */
package app.pelvarix;

import androidx.appcompat.app.AppCompatActivity;
import app.util.Extensions;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements Consumer<Throwable> {
    public final AppCompatActivity activity;
    public final ImagesInDirFragment fragment;

    public ErrorConsumer(AppCompatActivity activity, ImagesInDirFragment fragment, boolean hide) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        Intrinsics.checkNotNullExpressionValue(error, "e");
        Extensions.showErrorToast(this.activity, error);
        // Runs after the toast, so the action mode also ends when the operation fails.
        this.fragment.finishActionMode(true);
    }
}
