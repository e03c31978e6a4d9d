/*
 * Search box listener that re-filters the fragment's image list on each text change, so results
 * follow the typed text. On submit it returns false, which leaves the SearchView's default submit
 * handling in place.
 */
package app.pelvarix;

import android.app.SearchManager;

import androidx.appcompat.widget.SearchView;
import kotlin.jvm.internal.Intrinsics;


public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ImagesInDirFragment fragment;

    public SearchQueryListener(ImagesInDirFragment fragment, SearchManager searchManager) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        ImageAdapter imageAdapter = this.fragment.getAdapter();
        // Without an adapter the change is still reported as handled.
        if (imageAdapter == null) {
            return true;
        }
        imageAdapter.getFilter().filter(newText);
        return true;
    }
}
