package app.folder;

import com.app.imageviewer.R;

import j.z.z;

import n.h;
import n.l.b.l_2;
import n.l.c.i_2;
import n.l.c.j_2;

/**
 * Handles the outcome of deleting. On success it turns off the action mode's up button and reloads
 * the data; on failure it shows a long toast, but only while the fragment is attached to an
 * activity.
 */
public final class DeleteResultHandler extends j_2 implements l_2<Boolean, h> {
  
  public final ImagesFragment fragment;
  
  @Override
  public Object c(Object o) {
    if ((Boolean) o) {
      if (fragment.actionMode != null)
        fragment.actionMode.setHomeUpEnabled(false);
      fragment.loadData();
    } else {
      i_2.e(fragment, "$this$longToast");
      j.o.d.e activity = fragment.m();
      if (activity != null)
        z.h1(activity, R.string.selected_file_deletion_failed);
    }
    return h.a;
  }
  
  public DeleteResultHandler(ImagesFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
  
}
