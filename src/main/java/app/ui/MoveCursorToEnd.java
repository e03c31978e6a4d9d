package app.ui;

import android.widget.EditText;

import n.h;
import n.l.c.j_2;

public final class MoveCursorToEnd extends j_2 implements n.l.b.a<h> {
   public final EditText text;

   public MoveCursorToEnd(EditText text) {
      super(0);
      this.text = text;
   }

   @Override
   public Object invoke() {
      EditText editText = this.text;
      // Puts the caret after the last character, so typing continues at the end of the text.
      editText.setSelection(editText.getText().toString().length());
      return h.a;
   }
}
