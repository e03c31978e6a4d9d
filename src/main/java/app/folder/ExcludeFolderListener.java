/*
 * Dialog handler that adds the path of every flagged folder in the fragment's adapter to the
 * comma-separated "excluded_folder" preference and writes the result back.
 */
package app.folder;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.state.Flaggable;
import app.settings.AppSettings;
import app.gallery.model.MediaItem;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class ExcludeFolderListener implements DialogInterface.OnClickListener {
  
  public final FragmentActivity activity;
  public final ImagesFragment fragment;
  
  public ExcludeFolderListener(FragmentActivity activity, ImagesFragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    AppSettings settings = AppSettings.Companion.getInstance(activity);
    
    FolderListAdapter adapter = fragment.getAdapter();
    Iterable items;
    // A missing adapter or item list is treated as an empty list, so the stored value is written
    // back unchanged.
    if (adapter == null || (items = adapter.items) == null) {
      items = new ArrayList<Flaggable>();
    }
      
    Intrinsics.checkNotNullParameter(items, "arrayList");
    
    // Append every selected folder to the comma separated exclusion list
    String excludedFolders = settings.preferences.getString("excluded_folder", "");
    for (Flaggable itemFlag : (Iterable<Flaggable>) items) {
      if (itemFlag.getFlag()) {
        // Flagged items are assumed to be MediaItem instances; any other type fails this cast.
        MediaItem item = (MediaItem) itemFlag;
        // An empty or null list takes the first path with no leading comma. For example, "" with
        // /a and /b selected gives "/a,/b", and "x" gives "x,/a,/b".
        if (excludedFolders == null || excludedFolders.length() == 0) {
          excludedFolders = item.path;
          continue;
        }
        excludedFolders = excludedFolders + "," + item.path;
      }
    }
    settings.preferences.putString("excluded_folder", excludedFolders);
  }
  
}
