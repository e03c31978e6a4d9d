/*
 * Supplies the ViewModelStore of the activity that hosts the fragment, so a view model created
 * through it is scoped to that activity rather than to the fragment. requireActivity throws if the
 * fragment is not attached.
 */
package app.imageviewer.view;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Fragment fragment;

  @Override
  public ViewModelStore invoke() {
      ComponentActivity activity = fragment.requireActivity();
      ViewModelStore viewModelStore = activity.getViewModelStore();
      return viewModelStore;
  }

  public FragmentViewModelStoreLambda(Fragment fragment) {
      super(0);
      this.fragment = fragment;
  }
}
