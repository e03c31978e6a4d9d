/*
 * Handles the confirm button of the delete dialog: any press, whatever dialog or button index is
 * passed, starts deleting the fragment's current image.
 */
package app.imageviewer.view;

import android.content.DialogInterface;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final ViewImageFragment fragment;

    public DeleteClickListener(ViewImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        ViewImageFragment.startDelete(fragment);
    }
}
