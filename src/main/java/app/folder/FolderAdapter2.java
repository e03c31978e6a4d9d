package app.folder;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.l4digital.fastscroll.FastScroller;

import app.events.FolderFilter;
import app.events.ItemHolder;
import app.media.MediaItem;
import app.ui.touch.SelectableAdapter;

import java.util.List;

/**
 * Adapter for the folder list; rows are drawn by the FolderAdapter delegate registered in the
 * constructor, and name filtering goes through FolderFilter.
 */
public final class FolderAdapter2 extends SelectableAdapter<MediaItem> implements FastScroller.e, Filterable {
   public final n.l.b.p_2<View, Integer, n.h> onItemClick;
   public final n.l.b.p_2<View, Integer, Boolean> onItemLongClick;
   public final ItemHolder<MediaItem> filterHelper;

   /**
    * Returns null when nothing is selected, otherwise the path of the selected folder.
    */
   public final String getCurrentPath() {
      MediaItem selected = this.getSelectedItem();
      return selected != null ? selected.parentAbsolutePath : null;
   }

   // Section letter shown by the fast scroller: first character of the folder name.
   @Override
   public CharSequence a(int position) {
      // Throws if the folder name is empty, since charAt(0) has no character to read.
      return String.valueOf(((MediaItem) this.items.get(position)).name.charAt(0));
   }

   @Override
   public Filter getFilter() {
      // Read into locals once so the filter is built from the list held at this moment.
      ItemHolder<MediaItem> filterHelper = this.filterHelper;
      List items = this.items;

      final class FilterResultCallback extends n.l.c.j_2 implements n.l.b.l_2<List<MediaItem>, n.h> {
         @Override
         public Object c(Object result) {
            List it = (List) result;
            // Filter results replace the adapter's list, so the unfiltered items are no longer
            // held by the adapter after a filter runs.
            FolderAdapter2.this.setItems(it);
            return n.h.a;
         }

         FilterResultCallback() {
            super(1);
         }
      }

      return new FolderFilter(filterHelper, new FilterResultCallback(), items, NameQueryPredicate.INSTANCE);
   }

   @Override
   public void addItem(Object item) {
      MediaItem mediaItem = (MediaItem) item;
      this.items.add(mediaItem);
      // The new item was appended, so its position is the last index, e.g. 4 when the count is now
      // 5.
      int position = this.e() - 1;
      // Notifies a single inserted row at that position.
      d_3.d(position, 1);
   }

   public FolderAdapter2(int viewMode, n.l.b.p_2<? super View, ? super Integer, n.h> onItemClick, n.l.b.p_2<? super View, ? super Integer, Boolean> onItemLongClick) {
      this.onItemClick = (n.l.b.p_2<View, Integer, n.h>) onItemClick;
      this.onItemLongClick = (n.l.b.p_2<View, Integer, Boolean>) onItemLongClick;
      this.filterHelper = new ItemHolder<>();

      // Wraps the supplied click callback so a null listener is simply skipped.
      final class ItemClickAction extends n.l.c.j_2 implements n.l.b.p_2<View, Integer, n.h> {
         @Override
         public Object a(Object viewArg, Object positionArg) {
            View view = (View) viewArg;
            int position = ((Number) positionArg).intValue();
            n.l.b.p_2<View, Integer, n.h> listener = FolderAdapter2.this.onItemClick;
            if (listener != null) {
               listener.a(view, position);
            }

            return n.h.a;
         }

         ItemClickAction() {
            super(2);
         }
      }

      // Wraps the long-click callback; a missing listener or a null result counts as not handled
      // (false).
      final class ItemLongClickAction extends n.l.c.j_2 implements n.l.b.p_2<View, Integer, Boolean> {
         @Override
         public Object a(Object viewArg, Object positionArg) {
            View view = (View) viewArg;
            int position = ((Number) positionArg).intValue();
            n.l.b.p_2<View, Integer, Boolean> listener = FolderAdapter2.this.onItemLongClick;
            Boolean result;
            boolean handled;
            if (listener != null && (result = (Boolean) listener.a(view, position)) != null) {
               handled = result;
            } else {
               handled = false;
            }

            return handled;
         }

         ItemLongClickAction() {
            super(2);
         }
      }

      // The wrappers read the listener fields each time they run, not at construction time.
      delegatesManager.addDelegate(new FolderAdapter(viewMode, new ItemClickAction(), new ItemLongClickAction()));
   }
}
