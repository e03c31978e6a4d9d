package app.folder;

import android.content.DialogInterface;

/**
 * Dialog button that runs the fragment's hide action with the hide flag captured at
 * construction.
 */
public final class ToggleClickListener implements DialogInterface.OnClickListener {
  
  public final ImagesFragment fragment;
  public final boolean hide;
  
  public ToggleClickListener(ImagesFragment fragment, boolean hide) {
    this.fragment = fragment;
    this.hide = hide;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    ImagesFragment.runHideAction(fragment, this.hide);
  }
  
}
