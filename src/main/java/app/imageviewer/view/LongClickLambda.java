/*
 * Long-click callback for pager items: it calls the fragment's helper and returns false whatever
 * the view, position or helper result.
 */
package app.imageviewer.view;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LongClickLambda extends Lambda<Boolean> implements Function2<View, Integer, Boolean> {
  public final ViewImageFragment fragment;

  @Override
  public Boolean invoke(View view, Integer position) {
      ViewImageFragment.alwaysFalse(fragment);
      return Boolean.FALSE;
  }

  public LongClickLambda(ViewImageFragment fragment) {
      super(2);
      this.fragment = fragment;
  }
}
