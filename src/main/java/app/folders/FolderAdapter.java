package app.folders;

import android.view.View;

import app.ui.adapter.BaseAdapter;

import com.l4digital.fastscroll.FastScroller;

/**
 * Adapter for hidden folders; it also supplies the fast-scroller bubble text.
 */
public final class FolderAdapter extends BaseAdapter<FolderItem> implements FastScroller.e {

  public final n.l.b.p_2<View, Integer, n.h> itemClickListener;

  public FolderAdapter(n.l.b.p_2<? super View, ? super Integer, n.h> itemClickListener,
      n.l.b.p_2<? super View, ? super Integer, Boolean> itemLongClickListener) {
    super(null, 1);
    this.itemClickListener =
        (n.l.b.p_2<View, Integer, n.h>) itemClickListener;
    // Clicks are forwarded through the field, so a null listener makes a click do nothing.
    delegates.add(new FolderItemAdapter(new n.l.b.p_2<View, Integer, n.h>() {
      @Override
      public n.h a(View view, Integer index) {
        int position = index;
        n.l.c.i_2.e(view, "view");
        n.l.b.p_2<View, Integer, n.h> itemListener = FolderAdapter.this.itemClickListener;
        if (itemListener != null) {
          itemListener.a(view, position);
        }
        return n.h.a;
      }
    }, itemLongClickListener));
  }

  /**
   * The bubble shows the first character of the path, for example "/" for "/sdcard/x"; an empty
   * path would throw.
   */
  @Override public CharSequence a(int position) {
    return String.valueOf(items.get(position).path.charAt(0));
  }
}
