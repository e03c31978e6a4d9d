package app.folder;

import android.content.DialogInterface;

/**
 * Dialog button that starts the fragment's task; the file count is not kept.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
  
  public final ImagesFragment fragment;
  
  public DeleteClickListener(ImagesFragment fragment, int fileCount) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    ImagesFragment.deleteSelected(fragment);
  }
  
}
