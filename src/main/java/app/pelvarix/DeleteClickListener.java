package app.pelvarix;

import android.content.DialogInterface;

/**
 * Dialog button that runs deleteSelected on the host; the int argument is ignored.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {

  public final ImagesInDirFragment host;

  public DeleteClickListener(ImagesInDirFragment host, int count) {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    host.deleteSelected();
  }
}
