/*
 * Shows FolderItem rows in a selectable list. createHolder inflates the excluded-folder row layout
 * for each holder, and initViews looks up the name and check views. bind then writes the path and
 * shows the check only when the item's flag is set. The click and long-click listeners go straight
 * to SelectableAdapter.
 */
package app.folders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.imageviewer.R;

import app.ui.holder.ClickableViewHolder;
import app.core.ui.adapter.delegate.SelectableAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FolderItemAdapter extends SelectableAdapter<FolderItem> {

    @Override
    public ClickableViewHolder<FolderItem> createHolder(ViewGroup parent) {
        return new FolderViewHolder(this.inflate(R.layout.excluded_folder_item, parent));
    }

    public FolderItemAdapter(Function2<? super View, ? super Integer, Unit> itemClickListener,
            Function2<? super View, ? super Integer, Boolean> longClickListener) {
        super(itemClickListener, longClickListener);
    }

    public final class FolderViewHolder extends ClickableViewHolder<FolderItem> {

        public TextView nameView;
        public ImageView selectedIcon;

        @Override
        public void bind(FolderItem item) {
            // Both view fields must already be set by initViews, since bind uses them without
            // checks.
            this.nameView.setText(item.path);
            // Unselected rows take no space for the check.
            this.selectedIcon.setVisibility(item.flag ? View.VISIBLE : View.GONE);
        }

        @Override
        public void initViews(View view) {
            this.nameView = (TextView) view.findViewById(R.id.line_one);
            this.selectedIcon = (ImageView) view.findViewById(R.id.check);
        }

        public FolderViewHolder(View view) {
            super(view, null, null, 6);
        }
    }
}
