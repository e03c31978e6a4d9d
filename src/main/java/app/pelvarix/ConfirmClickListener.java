package app.pelvarix;

import android.content.DialogInterface;

/**
 * Dialog button that starts loadItemsAsync with the flag fixed when the listener was created.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

  public final ImagesInDirFragment host;
  public final boolean confirm;

  public ConfirmClickListener(ImagesInDirFragment host, int i, boolean confirm) {
    this.host = host;
    this.confirm = confirm;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    host.loadItemsAsync(confirm);
  }
}
