/*
 * Clears the folder filter when the search action view collapses, by filtering with an empty
 * query. Both callbacks return true, so expanding and collapsing always go ahead.
 */
package app.folder;

import android.view.MenuItem;

public final class ActionExpandListener implements MenuItem.OnActionExpandListener {
  
  public final ImagesFragment fragment;
  
  public ActionExpandListener(ImagesFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public boolean onMenuItemActionCollapse(MenuItem menuItem) {
    FolderListAdapter adapter = fragment.getAdapter();
    if (adapter != null) {
      adapter.getFilter().filter("");
    }
    return true;
  }
  
  @Override
  public boolean onMenuItemActionExpand(MenuItem menuItem) {
    return true;
  }
}
