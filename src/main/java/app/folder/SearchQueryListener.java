/*
 * Applies each change in the search text as a filter on the fragment's folder adapter, and does
 * nothing when there is no adapter yet.
 */
package app.folder;

import android.app.SearchManager;

import androidx.appcompat.widget.SearchView;
import kotlin.jvm.internal.Intrinsics;


public final class SearchQueryListener implements SearchView.OnQueryTextListener {
  
  public final ImagesFragment fragment;
  
  public SearchQueryListener(ImagesFragment fragment, SearchManager searchManager) {
    this.fragment = fragment;
  }
  
  @Override
  public boolean onQueryTextChange(String newText) {
    Intrinsics.checkNotNullParameter(newText, "newText");
    FolderListAdapter adapter = fragment.getAdapter();
    if (adapter != null) {
      adapter.getFilter().filter(newText);
    }
    return true;
  }
  
  @Override
  public boolean onQueryTextSubmit(String query) {
    Intrinsics.checkNotNullParameter(query, "query");
    // Returning false leaves submit handling to SearchView's default action; filtering has already
    // happened as the text changed.
    return false;
  }
}
