/*
 * One-argument callback that uses its string only for a null check. It closes the fragment's
 * action mode, if one is open, and reloads the fragment's data.
 */
package app.pelvarix;

import app.cab.ActionModeController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionTextHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final ImagesInDirFragment fragment;

    public SelectionTextHandler(ImagesInDirFragment fragment, int count) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ActionModeController controller = this.fragment.actionModeController;
        if (controller != null) {
            controller.finish(false);
        }
        this.fragment.loadData();
        return Unit.INSTANCE;
    }
}
