package app.pelvarix;

import android.app.SearchManager;

import androidx.appcompat.widget.SearchView;

import n.l.c.i_2;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ImagesInDirFragment $fragment;

    public SearchQueryListener(ImagesInDirFragment $receiver, SearchManager $searchManager) {
        this.$fragment = $receiver;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        i_2.e(query, "query");
        // Submitting does nothing extra, because filtering already happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        i_2.e(newText, "newText");
        ImageAdapter imageAdapter = this.$fragment.getAdapter();
        if (imageAdapter == null) {
            return true;
        }
        imageAdapter.getFilter().filter(newText);
        return true;
    }
}
