package app.pelvarix;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Supplies the activity's store, so view models obtained through it are shared across fragments of
 * that activity. It throws if the fragment is detached.
 */
public final class ViewModelStoreProvider extends n.l.c.j_2 implements n.l.b.a<j.q.a0> {

  public final Fragment fragment;

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override public j.q.a0 invoke() {
    ComponentActivity activity = fragment.v0();
    n.l.c.i_2.b(activity, "requireActivity()");
    j.q.a0 viewModelStore = activity.s();
    n.l.c.i_2.b(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}
