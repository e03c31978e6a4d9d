package com.app.imageviewer;

import android.app.Application;

import app.settings.AppSettings;

/**
 * The application: a process-wide handle on itself, and the "temporarily show hidden" switch that
 * the screens' menus turn on and off on top of the stored "show hidden" setting.
 */
public class App extends Application {
    /**
     * Set only in onCreate, so it is null before the application is created.
     */
    public static App instance;
    private boolean showHidden;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public boolean isShowHidden() {
        // The switch only adds to the stored setting; with it off, the stored setting still
        // decides.
        return showHidden || AppSettings.Companion.getInstance(this).isShowHidden();
    }

    public void setShowHidden(boolean showHidden) {
        // Held in memory only, so it resets when the process ends.
        this.showHidden = showHidden;
    }
}
