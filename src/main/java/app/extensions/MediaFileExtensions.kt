package app.extensions

import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.util.Extensions
import app.util.applySchedulers
import io.reactivex.Flowable
import java.io.File

/** Deletes the file; on a removable card through the granted document tree [treeUri]. */
fun File.forceDelete(context: Context, treeUri: String?): Boolean = Extensions.forceDelete(this, context, treeUri)

/**
 * Whether the folder at this path may be listed: it is not one of the [excluded] folders nor
 * inside one, and, unless [showHidden], it is not hidden (see [Extensions.isMarkedHidden]).
 */
fun String.isFolderAllowed(excluded: Set<String>, showHidden: Boolean): Boolean =
    excluded.none { this == it || startsWith("$it/") } && (showHidden || !Extensions.isMarkedHidden(File(this)))

/** Whether this folder directly holds a media file (hidden ones counted when [showHidden]). */
fun File.containsMediaFile(showHidden: Boolean): Boolean = Extensions.containsMediaFile(this, showHidden)

/** The work on the io scheduler, the results on the main thread. */
fun <T> Flowable<T>.observeMainThread(): Flowable<T> = applySchedulers()

/** The content query, or null when it fails. */
fun Context.queryCursor(
    uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
): Cursor? = Extensions.queryCursor(this, uri, projection, selection, selectionArgs, sortOrder)
