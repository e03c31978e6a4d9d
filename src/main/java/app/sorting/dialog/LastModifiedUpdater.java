/*
 * Runnable that writes a formatted last-modified time into a properties view. run finds the
 * property_value text inside the container's properties_last_modified row and sets it to
 * Extensions.formatDateTime of the stored value.
 */
package app.sorting.dialog;

import android.view.View;
import android.widget.TextView;

import app.util.Extensions;
import com.app.imageviewer.R;


public final class LastModifiedUpdater implements Runnable {
    public final View container;
    public final long lastModified;

    public LastModifiedUpdater(View view, long lastModified) {
        this.container = view;
        this.lastModified = lastModified;
    }

    @Override
    public final void run() {
        TextView valueView = this.container.findViewById(R.id.properties_last_modified).findViewById(R.id.property_value);
        valueView.setText(Extensions.formatDateTime(this.lastModified));
    }
}
