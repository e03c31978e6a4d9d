package app.pelvarix;

import android.content.DialogInterface;

/**
 * Dialog button that starts setSelectedHidden with the flag fixed when the listener was created.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

  public final ImagesInDirFragment host;
  public final boolean hide;

  public ConfirmClickListener(ImagesInDirFragment host, int count, boolean hide) {
    this.host = host;
    this.hide = hide;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    host.setSelectedHidden(hide);
  }
}
