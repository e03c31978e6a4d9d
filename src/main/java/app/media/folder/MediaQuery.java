/*
 * Queries the platform media store for the images, and optionally the videos, that lie directly
 * inside one folder. queryMediaCursor does the core work. It picks an ORDER BY from the saved sort
 * setting and builds a LIKE-based selection that excludes subfolders and dot-named files. It can
 * widen that selection for hidden files, and it applies a row limit in a way that depends on the
 * Android version. listFolderFiles turns its cursor into DetailedMediaItem objects, and scanFolder
 * uses it to produce a one-item folder summary; both report through an optional ResultCallback and
 * close the cursors they open.
 */
package app.media.folder;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import app.files.FileTypesKt;
import app.log.Logger;
import app.gallery.model.MediaItem;
import app.media.DetailedMediaItem;
import app.resource.ResultCallback;
import app.settings.AppSettings;
import app.util.Extensions;
import app.util.StringHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MediaQuery {
    /**
     * Shared instance that the static helpers use as the query receiver and as the object passed
     * to Logger.
     */
    public static final MediaQuery INSTANCE = new MediaQuery();

    /**
     * Reports a folder as one MediaItem summary, or reports nothing when the query returns null or
     * no rows. Mask 16 makes the defaults helper force limit 0, so count covers every direct
     * match; bit 8 is clear, so showHidden is used as given. The callback is called at most once,
     * with isLast false, and no closing true marker is sent, unlike in listFolderFiles.
     */
    public static final void scanFolder(MediaQuery mediaQuery, Context context, String path, boolean showHidden, ResultCallback<MediaItem> resultCallback) {
        String[] projection = {"_id", "media_type"};
        // The counter only feeds CountDirMessage; it is incremented once after a folder has been
        // reported.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 0;
        Cursor cursor = queryMediaWithDefaults(mediaQuery, context, path, projection, showHidden, 0, 16);
        // The 0 fallback is never read, because the block below requires a non-null cursor.
        int idColumn = cursor != null ? cursor.getColumnIndex("_id") : 0;
        if (cursor != null && cursor.getCount() > 0) {
            // Positions the cursor on its first row so that getLong below reads a real row.
            cursor.moveToFirst();
            Logger.log(mediaQuery, new CountDirMessage(path, cursor, counter));
            MediaItem folder = new MediaItem(path);
            folder.count = cursor.getCount();
            String name = new File(path).getName();
            folder.name = name;
            cursor.getLong(idColumn);
            FileTypesKt.toFile(folder.path).lastModified();
            Uri contentUri = MediaStore.Files.getContentUri("external");
            Intrinsics.checkNotNullExpressionValue(contentUri, "uri");
            // Count the videos directly inside this folder to pick the folder's media type
            Cursor videoCursor = Extensions.queryCursor(context, contentUri, new String[]{"_id"},
                    "_data LIKE ? AND _data NOT LIKE ? AND media_type = 3",
                    new String[]{path + "/%", StringHelper.concat(path, "/%/%")}, null);
            // A null video cursor counts as 0 videos, which leaves the folder typed as images.
            int videoCount = videoCursor != null ? videoCursor.getCount() : 0;
            if (videoCursor != null) {
                videoCursor.close();
            }
            // A single direct video makes the whole folder typed as video; for example, 10 images
            // and 1 video give MEDIA_TYPE_VIDEO (3), while images alone give MEDIA_TYPE_IMAGE (1).
            folder.type = videoCount > 0 ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            if (resultCallback != null) {
                // false tells the callback that more results may follow.
                resultCallback.onResult(folder, false);
            }
            counter.element++;
        }
        // The cursor is closed whether or not a folder was reported.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Entry point that runs the scan on the shared INSTANCE.
     */
    public static void scanFolder(Context context, String path, boolean showHidden, ResultCallback<MediaItem> resultCallback) {
        scanFolder(INSTANCE, context, path, showHidden, resultCallback);
    }

    /**
     * Passes a lazily built message to Logger under the shared instance.
     */
    public static void debugLog(Function0<String> message) {
        Logger.log(INSTANCE, message);
    }

    /**
     * Lists a folder's direct media files in the saved sort order, capped at limit rows when limit
     * > 0. Each kept item is added to the returned list and also passed to the callback with
     * isLast false. The sequence ends with an empty-path DetailedMediaItem sent with isLast true.
     * When the query returns null, only that end marker is sent and an empty list is returned.
     */
    public final List<DetailedMediaItem> listFolderFiles(Context context, String folderPath, boolean showHidden, int limit, ResultCallback<DetailedMediaItem> resultCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Cursor cursor = queryMediaCursor(context, folderPath, new String[]{"_id", "title", "_display_name", "_data", "media_type"}, showHidden, limit);
        if (cursor == null) {
            Logger.log(this, new FolderEmptyMessage(folderPath));
            if (resultCallback != null) {
                resultCallback.onResult(new DetailedMediaItem(""), true);
            }
            return new ArrayList();
        }
        // Column indexes are looked up once, before the loop; all four columns are in the
        // projection requested above.
        int idColumn = cursor.getColumnIndex("_id");
        int pathColumn = cursor.getColumnIndex("_data");
        int titleColumn = cursor.getColumnIndex("title");
        int typeColumn = cursor.getColumnIndex("media_type");
        Logger.log(this, new FolderCountLog(folderPath, cursor));
        int count = cursor.getCount();
        // The capacity is set to the full row count; rows skipped as hidden below leave the list
        // shorter.
        ArrayList items = new ArrayList(count);
        // A fresh cursor sits before its first row, so moveToNext visits every row, starting with
        // the first.
        while (cursor.moveToNext()) {
            String path = cursor.getString(pathColumn);
            // When showHidden is false, rows whose file File.isHidden reports as hidden are
            // dropped; when it is true, every row is kept. A null _data or title makes the loop
            // throw.
            if (showHidden || !new File(path).isHidden()) {
                Intrinsics.checkNotNullExpressionValue(path, "path");
                DetailedMediaItem detailedMediaItem = new DetailedMediaItem(path);
                String title = cursor.getString(titleColumn);
                Intrinsics.checkNotNullExpressionValue(title, "cursor.getString(titleColumn)");
                detailedMediaItem.title = title;
                detailedMediaItem.type = cursor.getInt(typeColumn);
                detailedMediaItem.id = cursor.getLong(idColumn);
                items.add(detailedMediaItem);
                if (resultCallback != null) {
                    resultCallback.onResult(detailedMediaItem, false);
                }
            }
        }
        // The end marker is sent after all rows, even when no row was kept.
        if (resultCallback != null) {
            resultCallback.onResult(new DetailedMediaItem(""), true);
        }
        cursor.close();
        return items;
    }

    /**
     * Replaces arguments with defaults chosen by bit flags before querying. Bit 8 swaps showHidden
     * for the saved hidden setting, and bit 16 sets limit to 0 (no limit). For example, scanFolder
     * passes mask 16, so its limit argument is dropped and its own showHidden is kept.
     */
    public static Cursor queryMediaWithDefaults(MediaQuery mediaQuery, Context context, String folderPath, String[] projection, boolean showHidden, int limit, int mask) {
        if ((mask & 8) != 0) {
            showHidden = AppSettings.Companion.getInstance(context).isShowHidden();
        }
        if ((mask & 16) != 0) {
            limit = 0;
        }
        return mediaQuery.queryMediaCursor(context, folderPath, projection, showHidden, limit);
    }

    /**
     * Returns a cursor over the image rows, plus video rows when include_videos is on, whose _data
     * lies directly in folderPath, ordered by the saved images_in_dir_sort value. Returns null
     * when folderPath is null or when the Bundle query throws.
     */
    public final Cursor queryMediaCursor(Context context, String folderPath, String[] projection, boolean showHidden, int limit) {
        String sortOrder;
        if (folderPath == null) {
            return null;
        }
        // A sort value that matches none of the cases below falls back to title ASC.
        int sortValue = AppSettings.Companion.getInstance(context).readInt("images_in_dir_sort", AppSettings.defaultSort);
        if (sortValue == 1) {
            sortOrder = "date_added ASC";
        } else if (sortValue == ConfigValues.DATE_TAKEN_DESCENDING) {
            sortOrder = "date_added DESC";
        } else {
            if (sortValue == ConfigValues.NAME_ASCENDING) {
                sortOrder = "title ASC";
            } else {
                if (sortValue == ConfigValues.NAME_DESCENDING) {
                    sortOrder = "title DESC";
                } else {
                    if (sortValue == ConfigValues.PATH_ASCENDING) {
                        sortOrder = "_data ASC";
                    } else {
                        if (sortValue == ConfigValues.PATH_DESCENDING) {
                            sortOrder = "_data DESC";
                        } else {
                            if (sortValue == ConfigValues.SIZE_ASCENDING) {
                                sortOrder = "_size ASC";
                            } else {
                                if (sortValue == ConfigValues.SIZE_DESCENDING) {
                                    sortOrder = "_size DESC";
                                } else {
                                    if (sortValue == ConfigValues.LAST_MODIFIED_ASCENDING) {
                                        sortOrder = "date_modified ASC";
                                    } else {
                                        if (sortValue == ConfigValues.LAST_MODIFIED_DESCENDING) {
                                            sortOrder = "date_modified DESC";
                                        } else if (sortValue == ConfigValues.RANDOM) {
                                            // ORDER BY RANDOM() produces a fresh order each time
                                            // the query runs.
                                            sortOrder = "RANDOM()";
                                        } else {
                                            sortOrder = "title ASC";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Before Android 11 the limit is appended to the ORDER BY text; for limit 50 and title order
        // this gives "title ASC LIMIT 50". 0 or less means no limit.
        if (limit > 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            sortOrder = sortOrder + " LIMIT " + limit;
        }
        // Captured after the limit step, so both query paths below use the same order text.
        String orderBy = sortOrder;
        // include_videos is treated as true when it has never been set.
        boolean includeVideos = AppSettings.Companion.getInstance(context).preferences.getBoolean("include_videos", true);
        Ref.ObjectRef<String> selection = new Ref.ObjectRef<>();
        // The base clause has three placeholders: _data under the folder, _data not in a deeper
        // subfolder, and a display name not starting with a dot. For folder /p, the file /p/a.jpg
        // matches, while /p/s/a.jpg and /p/.a.jpg do not.
        selection.element = new StringBuilder().append("_data LIKE ? AND _data NOT LIKE ?").append(" AND ").append("_display_name").append(" NOT LIKE ? ").toString();
        // The media_type test is kept in parentheses so the preceding ANDs apply to the whole OR
        // group.
        selection.element = selection.element + " AND ( media_type = 1";
        selection.element = includeVideos ? selection.element + " OR media_type = 3 )" : StringHelper.appendToString(new StringBuilder(), selection.element, " )");
        // The three arguments line up with the three base placeholders, in order.
        String[] selectionArgs = {folderPath + "/%", StringHelper.concat(folderPath, "/%/%"), ".%"};
        // With showHidden, the base clause is ORed with a second clause. That clause admits files
        // directly in the folder whose path matches one of two name patterns, and it filters by
        // mime_type prefix instead of media_type.
        if (showHidden) {
            StringBuilder hiddenBuilder = StringHelper.builder("( ");
            hiddenBuilder.append(selection.element);
            hiddenBuilder.append(" )");
            hiddenBuilder.append(" OR ( ");
            hiddenBuilder.append("_data LIKE ? AND _data NOT LIKE ?");
            hiddenBuilder.append(" AND (");
            hiddenBuilder.append("_data");
            hiddenBuilder.append(" LIKE ?");
            hiddenBuilder.append(" OR ");
            hiddenBuilder.append("_data");
            hiddenBuilder.append(" LIKE ?");
            hiddenBuilder.append(" )");
            hiddenBuilder.append(" AND ( ");
            selection.element = StringHelper.appendToString(hiddenBuilder, "mime_type", " LIKE ?");
            // Videos add a second mime_type placeholder; the args carry video% only then, so the
            // arg count matches.
            if (includeVideos) {
                StringBuilder videoBuilder = new StringBuilder();
                videoBuilder.append(selection.element);
                videoBuilder.append(" OR ");
                videoBuilder.append("mime_type");
                videoBuilder.append(" LIKE ?");
                videoBuilder.append(") ");
                videoBuilder.append(")");
                selection.element = videoBuilder.toString();
            } else {
                StringBuilder imageBuilder = new StringBuilder();
                imageBuilder.append(selection.element);
                imageBuilder.append(") )");
                selection.element = imageBuilder.toString();
            }
            String filePattern = StringHelper.concat(folderPath, "/.%.%");
            // The file pattern widens from dotted names to any name containing a dot when the folder
            // is marked hidden.
            if (Extensions.isMarkedHidden(new File(folderPath))) {
                // For folder /p, this turns /p/.%.% into /p/%.%, so /p/a.jpg also matches the
                // hidden clause.
                filePattern = StringHelper.concat(folderPath, "/%.%");
            }
            // The argument order follows the placeholders: three for the base clause, then folder,
            // subfolder, the two name patterns, and image% (plus video%). When the folder is not
            // marked hidden, both name patterns are /p/.%.%, so only names like /p/.a.jpg get
            // through this clause.
            selectionArgs = Arrays.copyOf(new String[]{folderPath + "/%", StringHelper.concat(folderPath, "/%/%"), ".%", folderPath + "/%", StringHelper.concat(folderPath, "/%/%"), StringHelper.concat(folderPath, "/.%.%"), filePattern, "image%", "video%"}, includeVideos ? 9 : 8);
        }
        // Logs the final selection text through the holder.
        Logger.log(this, new AllImagesMessage(selection));
        Uri contentUri = MediaStore.Files.getContentUri("external");
        Intrinsics.checkNotNullExpressionValue(contentUri, "uri");
        // From Android 11 the media store refuses LIMIT in the order; the limit goes as QUERY_ARG_LIMIT.
        if (limit > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection.element);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, orderBy);
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            // A failure here returns null, the same result callers get for a null folder path.
            try {
                return context.getContentResolver().query(contentUri, projection, queryArgs, null);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // Used before Android 11, or when there is no limit; the order text may carry LIMIT here.
        return Extensions.queryCursor(context, contentUri, projection, selection.element, selectionArgs, orderBy);
    }
}
