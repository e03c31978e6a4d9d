/*
 * A no-argument Kotlin function that puts the caret of the given EditText after its last character
 * by selecting the position equal to the current text length; it returns Unit.
 */
package app.ui;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoveCursorToEnd extends Lambda<Unit> implements Function0<Unit> {
   public final EditText text;

   public MoveCursorToEnd(EditText text) {
      super(0);
      this.text = text;
   }

   @Override
   public Unit invoke() {
      EditText editText = this.text;
      editText.setSelection(editText.getText().toString().length());
      return Unit.INSTANCE;
   }
}
