/*
 * Expand and collapse listener for a menu item's action view. When the view collapses, it resets
 * the fragment's image filter to an empty query, which QueryMatcher matches against every name.
 */
package app.pelvarix;

import android.view.MenuItem;

public final class ActionExpandListener implements MenuItem.OnActionExpandListener {
    public final ImagesInDirFragment fragment;

    public ActionExpandListener(ImagesInDirFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        // Returning true lets the action view expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        ImageAdapter imageAdapter = this.fragment.getAdapter();
        // With no adapter there is nothing to reset, and the collapse still goes ahead.
        if (imageAdapter == null) {
            return true;
        }
        imageAdapter.getFilter().filter("");
        return true;
    }
}
