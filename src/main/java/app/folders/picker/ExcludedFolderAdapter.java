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

/**
 * Selectable list of excluded folders, showing each folder's path and a check mark.
 */
public final class ExcludedFolderAdapter extends SelectableAdapter<ExcludedFolder> {

    public ExcludedFolderAdapter(Function2<? super View, ? super Integer, Unit> itemClickListener,
            Function2<? super View, ? super Integer, Boolean> itemLongClickListener) {
        super(itemClickListener, itemLongClickListener);
    }

    public final class ExcludedFolderHolder extends ClickableViewHolder<ExcludedFolder> {
        public TextView nameView;
        public ImageView selectedIcon;

        public ExcludedFolderHolder(View view) {
            super(view, null, null, 6);
        }

        @Override
        public void initViews(View view) {
            View findViewById = view.findViewById(R.id.line_one);
            this.nameView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.check);
            this.selectedIcon = (ImageView) findViewById2;
        }

        @Override
        public void bind(ExcludedFolder excludedFolder) {
            TextView textView = this.nameView;
            textView.setText(excludedFolder.path);
            ImageView imageView = this.selectedIcon;
            // 0 is VISIBLE and 8 is GONE, so unselected rows take no space for the check.
            imageView.setVisibility(excludedFolder.flag ? 0 : 8);
        }
    }

    @Override
    public ClickableViewHolder<ExcludedFolder> createHolder(ViewGroup viewGroup) {
        return new ExcludedFolderHolder(inflate(R.layout.excluded_folder_item, viewGroup));
    }
}
