package com.app.imageviewer.settings;

import app.settings2.SettingsFragment;
import app.ui.base.BackAwareActivity;

import com.app.imageviewer.R;

/**
 * The settings: the root settings screen, whose entries open their own screens on the back stack.
 */
public class SettingsActivity extends BackAwareActivity {

    @Override
    public SettingsFragment createFragment() {
        return new SettingsFragment();
    }

    @Override
    public int getTitleRes() {
        return R.string.settings;
    }

    @Override
    public int getHomeAsUpIndicatorRes() {
        return R.drawable.ic_arrow_back_white_24dp;
    }

    /**
     * Back goes to the screens' own back handling first (a selection bar closes before its screen
     * does), which the back-stack pop of BackAwareActivity would pass by.
     */
    @Override
    public void onBackPressed() {
        // Only when no screen has an enabled callback does BackAwareActivity pop its own back
        // stack.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            // The dispatcher runs just the most recently added enabled callback.
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
