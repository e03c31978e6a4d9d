/*
 * Applies a renamed folder path to the captured MediaItem on the UI thread, redraws the list, and
 * closes the action mode.
 */
package app.folder;

import androidx.recyclerview.widget.RecyclerView;

import app.files.FileTypesKt;
import app.gallery.model.MediaItem;

public final class SetNameRunnable implements Runnable {
  
  public final RenameCallback callback;
  public final String newPath;
  
  public SetNameRunnable(RenameCallback callback, String newPath) {
    this.callback = callback;
    this.newPath = newPath;
  }

  @Override
  public final void run() {
    MediaItem item = callback.item;
    item.path = newPath;
    // Both the path and the parent path take the new value, and the display name is derived from
    // it.
    item.parentAbsolutePath = newPath;
    item.name = FileTypesKt.getFilenameFromPath(newPath);
    
    final RecyclerView.Adapter adapter = callback.fragment.getAdapter();
    if (adapter != null) {
      // A full data-set change rebinds every row, because the position of the renamed item is not
      // known here.
      adapter.notifyDataSetChanged();
    }
    ImagesFragment.finishActionMode(callback.fragment, false, 1);
  }

}
