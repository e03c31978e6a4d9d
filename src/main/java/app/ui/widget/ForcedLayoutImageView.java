/*
 * Image view whose requestLayout only flags the view itself through forceLayout and never passes
 * the request up to its parents. A new image alone therefore does not relayout the surrounding
 * views.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import kotlin.jvm.internal.Intrinsics;


public class ForcedLayoutImageView extends AppCompatImageView {

  public ForcedLayoutImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attributeSet, "attrs");
  }

  @Override
  @SuppressLint("MissingSuperCall")
  public void requestLayout() {
    forceLayout();
  }
}
