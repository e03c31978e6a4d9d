/*
 * Dialog button callback. On the positive button, and only where document trees are supported, it
 * starts the system OPEN_DOCUMENT_TREE picker with request code 101, which arrives with the
 * picker's result at the fragment. Other buttons do nothing, and a failure to start the picker is
 * only printed as a stack trace.
 */
package app.pelvarix;

import android.content.DialogInterface;
import android.content.Intent;

import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SdCardAccessDialogListener extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public final ImagesInDirFragment fragment;

    public SdCardAccessDialogListener(ImagesInDirFragment fragment, int count) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(DialogInterface dialog, Integer which) {
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        // Comparing the Integer with the int constant unboxes it, so a null which would throw
        // NullPointerException.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intrinsics.checkNotNullParameter(this.fragment, "$this$requestSdCardWriteAccess");
            if (Extensions.supportsDocumentTrees()) {
                try {
                    this.fragment.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 101);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
