/*
 * Selectable list adapter for ExcludedFolder entries. Each row is an excluded_folder_item view
 * showing the folder path, with a check icon tied to the item's flag. The click and long-click
 * listeners go straight to SelectableAdapter. createHolder makes one holder per row, whose
 * initViews finds the line_one text and the check image that bind fills.
 */
package app.folders.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ui.adapter.delegate.SelectableAdapter;
import app.ui.holder.ClickableViewHolder;

import com.app.imageviewer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExcludedFolderAdapter extends SelectableAdapter<ExcludedFolder> {

    public ExcludedFolderAdapter(Function2<? super View, ? super Integer, Unit> itemClickListener,
            Function2<? super View, ? super Integer, Boolean> itemLongClickListener) {
        super(itemClickListener, itemLongClickListener);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public final class ExcludedFolderHolder extends ClickableViewHolder<ExcludedFolder> {
        public TextView nameView;
        public ImageView selectedIcon;

        public ExcludedFolderHolder(View view) {
            super(view, null, null, 6);
        }

        @Override
        public void initViews(View view) {
            this.nameView = (TextView) view.findViewById(R.id.line_one);
            this.selectedIcon = (ImageView) view.findViewById(R.id.check);
        }

        @Override
        public void bind(ExcludedFolder excludedFolder) {
            this.nameView.setText(excludedFolder.path);
            // Unselected rows take no space for the check.
            this.selectedIcon.setVisibility(excludedFolder.flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ClickableViewHolder<ExcludedFolder> createHolder(ViewGroup viewGroup) {
        return new ExcludedFolderHolder(inflate(R.layout.excluded_folder_item, viewGroup));
    }
}
