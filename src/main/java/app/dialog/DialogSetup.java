/*
 * Contract for setting a dialog's message and its positive and negative buttons, whose click
 * callbacks receive the dialog; D appears in no method.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("SupportAnnotationUsage")
public interface DialogSetup<D extends DialogInterface> {

    void setNegativeButton(String buttonText, Function1<? super DialogInterface, Unit> onClicked);

    void setPositiveButton(String buttonText, Function1<? super DialogInterface, Unit> onClicked);

    void setMessage(CharSequence value);
}
