package com.app.imageviewer.imageindir;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.event.Event;
import app.imageviewer.view.ViewImageFragment;
import app.media.DetailedMediaItem;
import app.pelvarix.ImagesInDirFragment;
import app.pelvarix.SystemUiListener;
import app.screen.BaseScreenFragment;
import app.ui.base.DefaultFragmentActivity;

import com.app.imageviewer.R;

/**
 * One folder's pictures; a tap opens the viewer over them, and back returns to the folder. The
 * viewer's "toggle" event hides or shows the bars for a full-screen view.
 */
public class ImageInDirActivity extends DefaultFragmentActivity implements ImagesInDirFragment.ImageClickListener {
    /** True while the bars are hidden (the system UI is low-profile and full screen). */
    public boolean barsHidden;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor view gets the listener before any toggle, so changes the system makes to the
        // bars are seen from the start.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
        // Back from a full-screen viewer brings the folder's pictures back with their bars.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Fires only once the last viewer is popped (count 0) while the bars are hidden. Since
            // toggleBars flips barsHidden, this call shows them again.
            if (barsHidden && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                toggleBars();
            }
        });
    }

    @Override
    public BaseScreenFragment createFragment() {
        ImagesInDirFragment fragment = new ImagesInDirFragment();
        // The folder, its name and count for the title, and the grid's starting column count.
        Bundle args = new Bundle(getIntent().getExtras());
        // The intent's extras are copied, then a fixed column count of 4 is set over any value
        // they carried.
        args.putInt("column-count", 4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onImageClick(String dir, DetailedMediaItem item, int position) {
        // The viewer replaces the grid in the container. addToBackStack lets back bring the grid
        // back, which fires the back-stack listener set in onCreate.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ViewImageFragment.newInstance(item, dir, position))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onEvent(Event<?> event) {
        // The toggle runs first, and the event still goes on to the base class.
        if ("toggle".equals(event.name)) {
            toggleBars();
        }
        super.onEvent(event);
    }

    private void toggleBars() {
        // The direction comes from barsHidden, not from the window's actual flags, so the two must
        // stay in step.
        boolean hide = !barsHidden;
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, only the system UI flags change.
        if (actionBar != null) {
            if (hide) actionBar.hide(); else actionBar.show();
        }
        // SYSTEM_UI_FLAG_VISIBLE is zero, so showing clears both low-profile and full screen at
        // once.
        int flags = hide ? View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN : View.SYSTEM_UI_FLAG_VISIBLE;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        // The listener keeps the flag where the system reports the change; set it here as well.
        barsHidden = hide;
    }

    @Override
    public int getHomeAsUpIndicatorRes() {
        return R.drawable.ic_arrow_back_white_24dp;
    }
}
