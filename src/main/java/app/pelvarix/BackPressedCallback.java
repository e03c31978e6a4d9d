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
   * When the action bar exists but is not destroyed, it is destroyed. The callback is then always
   * removed, so it handles only this one back press.
   */
  @Override public void handleOnBackPressed() {
    ActionModeController actionModeController = host.actionModeController;
    if (actionModeController != null) {
      Intrinsics.checkNotNull(actionModeController);
      if (!actionModeController.isDestroyed()) {
        ActionModeController controller = host.actionModeController;
        if (controller != null) {
          controller.destroy();
        }
      }
    }
    remove();
  }
}
