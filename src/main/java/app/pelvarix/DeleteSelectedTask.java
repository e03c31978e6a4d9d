/*
 * Deletes the file of each selected item and reports whether every deletion succeeded, as a
 * no-argument Kotlin function the caller invokes. Each file is force-deleted with the SD card URI
 * read from app settings for that item.
 */
package app.pelvarix;

import android.content.Context;

import java.util.List;

import app.common.model.ListItem;
import app.files.FileTypesKt;
import app.media.DetailedMediaItem;
import app.settings.AppSettings;
import app.util.Extensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteSelectedTask extends Lambda<Boolean> implements Function0<Boolean> {
    public final DirectoryImageLoader loader;
    public final Context context;
    public final List items;

    public DeleteSelectedTask(DirectoryImageLoader loader, Context context, List items) {
        super(0);
        this.loader = loader;
        this.context = context;
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Boolean invoke() {
        DirectoryImageLoader dirImageLoader = this.loader;
        Context context = this.context;
        List list = this.items;
        // The loader is only checked for null; when it is null, throw null raises a
        // NullPointerException.
        if (dirImageLoader != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "items");
            // Stays true for an empty list or a list with no selected items.
            boolean allDeleted = true;
            for (ListItem item : (Iterable<ListItem>) list) {
                // Every selected item is tried even after an earlier failure. Items must be
                // DetailedMediaItem, or the cast throws ClassCastException.
                if (item.isSelected() && !Extensions.forceDelete(FileTypesKt.toFile(((DetailedMediaItem) item).path), context, AppSettings.Companion.getInstance(context).getSdCardUri())) {
                    allDeleted = false;
                }
            }
            return allDeleted;
        }
        throw null;
    }
}
