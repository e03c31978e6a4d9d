package app.pelvarix;

import app.cab.ActionModeController;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressedCallback extends androidx.activity.OnBackPressedCallback {

  public final ImagesInDirFragment host;

  public BackPressedCallback(ImagesInDirFragment host, boolean enabled) {
    super(enabled);
    this.host = host;
  }

  /**
   * When the action bar exists but is not showing, it is invalidated. The callback is then always
   * removed, so it handles only this one back press.
   */
  @Override public void handleOnBackPressed() {
    ActionModeController actionModeController = host.actionModeController;
    if (actionModeController != null) {
      Intrinsics.checkNotNull(actionModeController);
      if (!actionModeController.isShowing()) {
        ActionModeController controller = host.actionModeController;
        if (controller != null) {
          controller.invalidate();
        }
      }
    }
    remove();
  }
}
