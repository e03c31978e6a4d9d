package app.imageviewer.view;

import android.content.DialogInterface;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final ViewImageFragment listener;

    public DeleteClickListener(ViewImageFragment listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        ViewImageFragment.startDelete(listener);
    }
}
