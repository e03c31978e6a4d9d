/*
 * Adapter for folder rows with a single delegate, FolderItemAdapter. The delegate's click callback
 * forwards view and position to itemClickListener when that field is non-null, and the long-click
 * listener is handed to it unchanged. The adapter also supplies fast-scroll section text from each
 * folder path.
 */
package app.folders;

import android.view.View;

import app.core.ui.adapter.BaseAdapter;

import com.l4digital.fastscroll.FastScroller;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends BaseAdapter<FolderItem> implements FastScroller.SectionIndexer {

  public final Function2<View, Integer, Unit> itemClickListener;

  public FolderAdapter(Function2<? super View, ? super Integer, Unit> itemClickListener,
      Function2<? super View, ? super Integer, Boolean> itemLongClickListener) {
    super(null, 1);
    this.itemClickListener =
        (Function2<View, Integer, Unit>) itemClickListener;
    delegates.add(new FolderItemAdapter(new Function2<View, Integer, Unit>() {
      @Override
      public Unit invoke(View view, Integer index) {
        int position = index;
        Intrinsics.checkNotNullParameter(view, "view");
        Function2<View, Integer, Unit> itemListener = FolderAdapter.this.itemClickListener;
        if (itemListener != null) {
          itemListener.invoke(view, position);
        }
        return Unit.INSTANCE;
      }
    }, itemLongClickListener));
  }

  @Override public CharSequence getSectionText(int position) {
    // The bubble shows the path's first character, so "/storage/x" gives "/"; an empty path makes
    // charAt throw StringIndexOutOfBoundsException.
    return String.valueOf(items.get(position).path.charAt(0));
  }
}
