/*
 * Zero-argument Kotlin lambda that returns the ViewModelStore of the fragment's host activity, so
 * view models looked up through it are scoped to the activity, not the fragment. requireActivity
 * throws IllegalStateException if called while the fragment is not attached.
 */
package app.pelvarix;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {

  public final Fragment fragment;

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override public androidx.lifecycle.ViewModelStore invoke() {
    ComponentActivity activity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    androidx.lifecycle.ViewModelStore viewModelStore = activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}
