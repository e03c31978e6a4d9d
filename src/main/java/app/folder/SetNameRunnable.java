package app.folder;

import androidx.recyclerview.widget.RecyclerView;

import app.files.FileTypesKt;
import app.gallery.model.MediaItem;

/**
 * Applies a rename to the item and ends the action mode. It runs on the UI thread, since it
 * touches the adapter.
 */
public final class SetNameRunnable implements Runnable {
  
  public final RenameCallback handler;
  public final String newName;
  
  public SetNameRunnable(RenameCallback handler, String newName) {
    this.handler = handler;
    this.newName = newName;
  }

  @Override
  public final void run() {
    MediaItem item = handler.item;
    String path = newName;
    // The new name is stored as the full path, and the display name is taken from its last
    // segment.
    item.path = path;
    item.parentAbsolutePath = path;
    String name = FileTypesKt.getFilenameFromPath(newName);
    item.name = name;
    
    final RecyclerView.Adapter adapter = (FolderListAdapter)handler.fragment.getAdapter();
    if (adapter != null) {
      // Notifies the adapter that its whole data set changed.
      adapter.notifyDataSetChanged();
    }
    ImagesFragment.finishActionMode(handler.fragment, false, 1);
  }

}
