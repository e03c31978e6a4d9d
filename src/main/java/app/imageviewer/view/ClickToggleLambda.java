/*
 * Turns a click on a pager item into the fragment's toggle event, ignoring the clicked view and
 * position.
 */
package app.imageviewer.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ClickToggleLambda extends Lambda<Unit> implements Function2<View, Integer, Unit> {
  public final ViewImageFragment fragment;

  @Override
  public Unit invoke(View view, Integer position) {
      ViewImageFragment.sendToggleEvent(fragment);
      return Unit.INSTANCE;
  }

  public ClickToggleLambda(ViewImageFragment fragment) {
      // Arity 2 matches the two parameters of invoke.
      super(2);
      this.fragment = fragment;
  }
}
