package app.sorting.dialog;

import android.app.Activity;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.imageviewer.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Shows the properties of one file or folder (name, path, size, number of files, last modified)
 * or of several (how many, total size, number of files). Sizes and counts are worked out on a
 * background thread and filled in when ready; hidden files count only when showHidden is set.
 */
public final class PropertiesDialog {
    public final Activity activity;
    public final List<String> paths;
    public final boolean showHidden;
    public final View view;

    public PropertiesDialog(Activity activity, String path, boolean showHidden) {
        this(activity, Collections.singletonList(path), showHidden);
    }

    public PropertiesDialog(Activity activity, List<String> paths, boolean showHidden) {
        this.activity = activity;
        this.paths = paths;
        this.showHidden = showHidden;
        this.view = LayoutInflater.from(activity).inflate(R.layout.dialog_properties, null, false);
        // With several paths, the name, path and last-modified rows are hidden and the item count
        // shows instead.
        final boolean single = paths.size() == 1;
        // paths.get(0) throws on an empty list, so at least one path is required.
        final File first = new File(paths.get(0));
        setRow(R.id.properties_name, R.string.properties_name, single ? first.getName() : null);
        setRow(R.id.properties_path, R.string.properties_path, single ? first.getAbsolutePath() : null);
        setRow(R.id.properties_items_count, R.string.properties_items_count, single ? null : String.valueOf(paths.size()));
        // The ellipsis stays until the background pass posts the real value.
        setRow(R.id.properties_size, R.string.properties_size, "…");
        setRow(R.id.properties_files_count, R.string.properties_files_count, "…");
        setRow(R.id.properties_last_modified, R.string.properties_last_modified, single ? "…" : null);
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.properties)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .show();

        // The tree walk runs off the main thread. Results come back through view.post, because
        // views may be touched only on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // totals[0] is the byte total and totals[1] the file count.
                final long[] totals = new long[2];
                for (String path : PropertiesDialog.this.paths) {
                    // Each path is measured on its own, so a path given twice, or one nested in
                    // another given path, counts twice.
                    measure(new File(path), totals);
                }
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // formatFileSize turns the byte total into a readable unit.
                        setValue(R.id.properties_size, Formatter.formatFileSize(PropertiesDialog.this.activity, totals[0]));
                        setValue(R.id.properties_files_count, String.valueOf(totals[1]));
                    }
                });
                if (single) {
                    // The last-modified time is read on this thread and shown through
                    // LastModifiedUpdater.
                    view.post(new LastModifiedUpdater(view, first.lastModified()));
                }
            }
        }).start();
    }

    /** Adds the size and number of the files in or under file to totals. */
    private void measure(File file, long[] totals) {
        // Folders themselves are not counted, only the files under them. If listFiles gives null,
        // the folder adds nothing.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Under a hidden folder the whole subtree is skipped unless showHidden is set.
                    // The paths given to the dialog are measured even when hidden.
                    if (showHidden || !child.isHidden()) {
                        measure(child, totals);
                    }
                }
            }
        } else {
            // A path that does not exist is not a directory and has length 0, so it adds 0 bytes
            // but still counts as one file.
            totals[0] += file.length();
            totals[1]++;
        }
    }

    /** Labels the row and shows the value; a null value hides the row. */
    private void setRow(int rowId, int labelRes, String value) {
        View row = view.findViewById(rowId);
        if (value == null) {
            // GONE also removes the row's space from the layout.
            row.setVisibility(View.GONE);
            return;
        }
        ((TextView) row.findViewById(R.id.property_label)).setText(labelRes);
        setValue(rowId, value);
    }

    private void setValue(int rowId, String value) {
        ((TextView) view.findViewById(rowId).findViewById(R.id.property_value)).setText(value);
    }
}
