/*
 * Runs action on the first global layout of the view's tree. It unregisters itself beforehand, so
 * the action runs only once per registration even if it triggers further layouts.
 */
package app.view;

import android.view.View;
import android.view.ViewTreeObserver;


public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final kotlin.jvm.functions.Function0 action;
   public final View view;

   public OneShotLayoutListener(View view, kotlin.jvm.functions.Function0 action) {
      this.view = view;
      this.action = action;
   }

   @Override
   public void onGlobalLayout() {
      this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      this.action.invoke();
   }
}
