/*
 * Recycler adapter for the folder list. Rows are drawn by a FolderAdapter delegate that forwards
 * taps and long presses to the listeners given to the constructor, and the fast scroller reads a
 * section letter per row. Search goes through a FolderFilter whose results replace the adapter's
 * items through setItems. filterHelper is the one holder shared by every filter this adapter
 * creates.
 */
package app.folder;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.l4digital.fastscroll.FastScroller;

import app.events.FolderFilter;
import app.events.ItemHolder;
import app.gallery.model.MediaItem;
import app.ui.touch.SelectableAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FolderListAdapter extends SelectableAdapter<MediaItem> implements FastScroller.SectionIndexer, Filterable {
   public final Function2<View, Integer, Unit> onItemClick;
   public final Function2<View, Integer, Boolean> onItemLongClick;
   public final ItemHolder<MediaItem> filterHelper;

   /**
    * Null when nothing is selected; otherwise the parent path of the selected folder.
    */
   public final String getCurrentPath() {
      MediaItem selected = this.getSelectedItem();
      return selected != null ? selected.parentAbsolutePath : null;
   }

   // Section letter shown by the fast scroller: first character of the folder name.
   @Override
   public CharSequence getSectionText(int position) {
      // Requires a non-empty name, since charAt(0) is read without a check.
      return String.valueOf(((MediaItem) this.items.get(position)).name.charAt(0));
   }

   @Override
   public Filter getFilter() {
      // A new filter is built on each call from the current items, but all of them share the same
      // filterHelper.
      ItemHolder<MediaItem> filterHelper = this.filterHelper;
      List items = this.items;

      final class FilterResultCallback extends Lambda<Unit> implements Function1<List<MediaItem>, Unit> {
         @Override
         public Unit invoke(List<MediaItem> it) {
            // Filter results replace the adapter's whole item list.
            FolderListAdapter.this.setItems(it);
            return Unit.INSTANCE;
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
      // The position is taken after the add, so the count already includes the new item: a list of
      // 4 becomes 5 and position 4 is announced as inserted.
      int position = this.getItemCount() - 1;
      notifyItemRangeInserted(position, 1);
   }

   public FolderListAdapter(int viewMode, Function2<? super View, ? super Integer, Unit> onItemClick, Function2<? super View, ? super Integer, Boolean> onItemLongClick) {
      this.onItemClick = (Function2<View, Integer, Unit>) onItemClick;
      this.onItemLongClick = (Function2<View, Integer, Boolean>) onItemLongClick;
      this.filterHelper = new ItemHolder<>();

      final class ItemClickAction extends Lambda<Unit> implements Function2<View, Integer, Unit> {
         @Override
         public Unit invoke(View view, Integer position) {
            // The listener is checked at click time; with none set, the tap is ignored.
            Function2<View, Integer, Unit> listener = FolderListAdapter.this.onItemClick;
            if (listener != null) {
               listener.invoke(view, position);
            }

            return Unit.INSTANCE;
         }

         ItemClickAction() {
            super(2);
         }
      }

      final class ItemLongClickAction extends Lambda<Boolean> implements Function2<View, Integer, Boolean> {
         @Override
         public Boolean invoke(View view, Integer position) {
            Function2<View, Integer, Boolean> listener = FolderListAdapter.this.onItemLongClick;
            Boolean result;
            boolean handled;
            // A missing listener or a null result counts as not handled, so the long press returns
            // false.
            if (listener != null && (result = listener.invoke(view, position)) != null) {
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

      // Both wrappers are passed, with the view mode, to the delegate added here.
      delegatesManager.addDelegate(new FolderAdapter(viewMode, new ItemClickAction(), new ItemLongClickAction()));
   }
}
