package com.app.imageviewer;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.events.ReadyGate;
import app.events.StateListener;
import app.folder.ImagesFragment;
import app.gallery.model.MediaItem;
import app.screen.BaseScreenFragment;
import app.ui.base.NavigationDrawerActivity;

import com.app.imageviewer.imageindir.ImageInDirActivity;
import com.livinglifetechway.quickpermissions_kotlin.util.PermissionCheckerFragment;
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest;

import kotlin.Unit;

/**
 * The launcher: the folder grid in the navigation-drawer shell. The grid is added once storage
 * may be read; a tap on a folder opens its pictures, and the grid reloads on the way back.
 */
public class MainActivity extends NavigationDrawerActivity implements ImagesFragment.ImageClickListener, ReadyGate {

    @Override
    public BaseScreenFragment createFragment() {
        return new ImagesFragment();
    }

    /** Back from another screen (a folder, the settings), the grid shows the folders as they are now. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The result is null before the grid is added, or another fragment may be in the
        // container; then nothing reloads.
        Fragment grid = getSupportFragmentManager().findFragmentById(R.id.container);
        if (grid instanceof ImagesFragment) {
            ((ImagesFragment) grid).reloadFolders();
        }
    }

    @Override
    public void whenReady(StateListener listener) {
        // The listener is called only once the read-storage permission is granted. The rationale
        // and denial texts go with the request.
        PermissionCheckerFragment.runWithPermissions(this, new QuickPermissionsRequest(
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                getString(R.string.permission_rationale), getString(R.string.permission_denied),
                () -> {
                    listener.onStateChanged(true);
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onImageClick(View view, MediaItem item) {
        if (item != null) {
            // The folder path, name and count travel under these extra keys, which the receiving
            // activity must read by the same names.
            startActivity(new Intent(this, ImageInDirActivity.class).putExtra("param:dir", item.path)
                    .putExtra("image-name", item.name).putExtra("image-count", item.count));
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public int getHomeAsUpIndicatorRes() {
        return R.drawable.ic_menu_white_24dp;
    }
}
