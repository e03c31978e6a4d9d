package app.folder;

import androidx.fragment.app.FragmentActivity;

import app.util.Extensions;
import com.app.imageviewer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the outcome of deleting. On success it closes the action mode, keeping the flags, and reloads
 * the data; on failure it shows a long toast, but only while the fragment is attached to an
 * activity.
 */
public final class DeleteResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
  
  public final ImagesFragment fragment;
  
  @Override
  public Unit invoke(Boolean deleted) {
    if (deleted) {
      if (fragment.actionMode != null)
        fragment.actionMode.finish(false);
      fragment.loadData();
    } else {
      Intrinsics.checkNotNullParameter(fragment, "$this$longToast");
      FragmentActivity activity = fragment.getActivity();
      if (activity != null)
        Extensions.longToast(activity, R.string.selected_file_deletion_failed);
    }
    return Unit.INSTANCE;
  }
  
  public DeleteResultHandler(ImagesFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
  
}
