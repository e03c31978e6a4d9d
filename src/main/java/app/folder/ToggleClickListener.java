package app.folder;

import android.content.DialogInterface;

/**
 * Dialog button that runs the fragment's hide action with the enabled value captured at
 * construction.
 */
public final class ToggleClickListener implements DialogInterface.OnClickListener {
  
  public final ImagesFragment fragment;
  public final boolean enabled;
  
  public ToggleClickListener(ImagesFragment fragment, boolean enabled) {
    this.fragment = fragment;
    this.enabled = enabled;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    ImagesFragment.runHideAction(fragment, this.enabled);
  }
  
}
