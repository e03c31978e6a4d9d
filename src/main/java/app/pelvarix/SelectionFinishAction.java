/*
 * Result callback for a selection operation. On success it sets the fragment's image count to the
 * item count minus the selected count, closes the action mode, refreshes the action bar title and
 * reloads the data. On false it does nothing.
 */
package app.pelvarix;

import app.cab.ActionModeController;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionFinishAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ImagesInDirFragment fragment;

    public SelectionFinishAction(ImagesInDirFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean success) {
        // Unboxes the Boolean, so a null success throws NullPointerException.
        if (success) {
            ImagesInDirFragment imagesInDirFragment = this.fragment;
            ImageAdapter imageAdapter = imagesInDirFragment.getAdapter();
            // Uses the filter helper's item list when it is not null, otherwise the adapter's item
            // count; with no adapter the count is 0.
            int itemCount = imageAdapter == null ? 0 : imageAdapter.filterHelper.items != null ? imageAdapter.filterHelper.items.size() : imageAdapter.getItemCount();
            ImageAdapter selectionAdapter = this.fragment.getAdapter();
            // For example, 20 items with 3 selected gives imageCount 17. This is computed before
            // finish and loadData, while the selection is still set.
            imagesInDirFragment.imageCount = itemCount - (selectionAdapter != null ? selectionAdapter.selectedCount : 0);
            ActionModeController controller = this.fragment.actionModeController;
            if (controller != null) {
                controller.finish(false);
            }
            ImagesInDirFragment host = this.fragment;
            AppCompatActivity activity = host.getCompatActivity();
            // With no activity the title update receives a null action bar.
            host.updateTitle(activity != null ? activity.getSupportActionBar() : null);
            this.fragment.loadData();
        }
        return Unit.INSTANCE;
    }
}
