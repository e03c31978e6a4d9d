/*
 * barsHidden becomes true only when both LOW_PROFILE and FULLSCREEN are set in the reported
 * visibility; either flag alone, or neither, gives false.
 */
package app.pelvarix;

import android.view.View;

import com.app.imageviewer.imageindir.ImageInDirActivity;

/**
 * Mirrors the system UI flags into the activity's barsHidden field.
 */
public final class SystemUiListener implements android.view.View.OnSystemUiVisibilityChangeListener {

  public final ImageInDirActivity activity;

  public SystemUiListener(ImageInDirActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSystemUiVisibilityChange(int visibility) {
    activity.barsHidden = (visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0 && ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
  }
}
