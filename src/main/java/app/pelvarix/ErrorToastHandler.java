/*
 * Kotlin one-argument callback that shows a throwable as an error toast through the fragment's
 * context. It does nothing when the fragment has no context, as when it is not attached.
 */
package app.pelvarix;

import android.content.Context;

import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorToastHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ImagesInDirFragment fragment;

    public ErrorToastHandler(ImagesInDirFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        Context context = this.fragment.getContext();
        if (context != null) {
            Extensions.showErrorToast(context, th);
        }
        // Returns Unit whether or not a toast was shown.
        return Unit.INSTANCE;
    }
}
