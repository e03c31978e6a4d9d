package app.folder;

import androidx.recyclerview.widget.RecyclerView;

import app.files.FileTypesKt;
import app.gallery.model.MediaItem;

/**
 * Applies a rename to the item and ends the action mode. It runs on the UI thread, since it
 * touches the adapter.
 */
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
    String path = newPath;
    // The new name is stored as the full path, and the display name is taken from its last
    // segment.
    item.path = path;
    item.parentAbsolutePath = path;
    String name = FileTypesKt.getFilenameFromPath(newPath);
    item.name = name;
    
    final RecyclerView.Adapter adapter = (FolderListAdapter)callback.fragment.getAdapter();
    if (adapter != null) {
      // Notifies the adapter that its whole data set changed.
      adapter.notifyDataSetChanged();
    }
    ImagesFragment.finishActionMode(callback.fragment, false, 1);
  }

}
