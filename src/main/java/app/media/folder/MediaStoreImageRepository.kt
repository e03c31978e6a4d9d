/*
 * Reads image and folder listings from the Android MediaStore and the local disk, and returns them
 * as RxJava Flowables passed through observeMainThread. loadAllImages and loadFolderImages each
 * wrap an inner FlowableOnSubscribe. That subscriber runs a query or a folder listing and pushes
 * each result through a forwarder. The forwarder feeds both the emitter and an optional
 * ResultCallback, so a subscriber and a listener see items in the same order. The remaining
 * methods deal with .nomedia markers: finding the folders that hold one, deleting them and
 * rescanning, and reading the comma-separated excluded-folder preference.
 */
package app.media.folder

import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.util.Log
import app.extensions.forceDelete
import app.extensions.isFolderAllowed
import app.extensions.containsMediaFile
import app.extensions.observeMainThread
import app.extensions.queryCursor
import app.files.getParentPath
import app.files.isMediaFile
import app.log.debugLog
import app.media.MediaExtensions
import app.media.ScanCallback
import app.gallery.model.MediaItem
import app.media.DetailedMediaItem
import app.resource.ResultCallback
import app.settings.AppSettings
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable

/**
 * Holds only the Context. Every method reads AppSettings when its work runs rather than caching
 * it, so a preference change applies from the next call or subscription.
 */
class MediaStoreImageRepository(
    private val context: Context
) : MediaRepository {

    /**
     * The scan runs in subscribe and emits as fast as folders are listed, without checking
     * downstream demand. BUFFER therefore keeps every item until the subscriber takes it.
     */
    override fun loadAllImages(
        fetchHiddenFiles: Boolean,
        callback: ResultCallback<MediaItem>?
    ): Flowable<MediaItem> {
        return Flowable.create(
            AllImageSubscriber(
                fetchHiddenFiles,
                callback
            ),
            BackpressureStrategy.BUFFER
        ).observeMainThread()
    }

    override fun loadFolderImages(
        folderPath: String,
        showHidden: Boolean,
        callback: ResultCallback<DetailedMediaItem>?
    ): Flowable<DetailedMediaItem> {
        return Flowable.create(
            FolderImageSubscriber(
                folderPath,
                showHidden,
                callback
            ),
            BackpressureStrategy.BUFFER
        ).observeMainThread()
    }

    /**
     * Flowable.fromArray with a single List argument emits that whole list as one item. The
     * MediaStore query runs eagerly, when loadHiddenDirs is called, not when the Flowable is
     * subscribed.
     */
    override fun loadHiddenDirs(): Flowable<List<String>> = Flowable.fromArray(
        loadNoMediaFoldersFromMediaStore()
    )

    /**
     * Counts only .nomedia files that existed and were deleted successfully. For example, items
     * ["/a", "/b"] where only /a holds a removable .nomedia gives 1. After each success, both the
     * folder and its parent are passed to MediaScannerConnection.scanFile.
     */
    override fun deleteNoMediaFiles(items: ArrayList<String>): Flowable<Int> = Flowable.fromCallable(
        Callable {
            var filesRemoved = 0
            items.forEach {
                val noMedia = File(it, ".nomedia")
                if (noMedia.exists()) {
                    Log.e("thread", "remove ${Thread.currentThread().name}")
                    val success = noMedia.forceDelete(
                        context,
                        AppSettings.from(context).uri
                    )
                    if (success) {
                        filesRemoved++
                        MediaScannerConnection.scanFile(
                            context, arrayOf(it), null,
                            ScanCallback(null)
                        )
                        val parent = File(it).parent
                        MediaScannerConnection.scanFile(
                            context, arrayOf(parent), null,
                            ScanCallback(null)
                        )
                    }
                }
            }
            filesRemoved
        }
    ).observeMainThread()

    /**
     * An empty or missing preference yields an empty list rather than split's single-element [""].
     * Otherwise "a,b" yields ["a", "b"], with no trimming of surrounding spaces.
     */
    override fun getExcludedFolders(): Flowable<List<String>> = Flowable.fromCallable(
        Callable<List<String>> {
            val folders = (AppSettings.from(context).preferences
                .getString("excluded_folder", "") ?: "")
            ArrayList(
                if (folders.isEmpty())
                    ArrayList<String>()
                else folders.split(",")
            )
        }
    ).observeMainThread()

    /**
     * Queries MediaStore for entries with MEDIA_TYPE_NONE whose title contains a dot. It then
     * keeps only rows whose file still exists and is named .nomedia, and returns each parent with
     * a trailing slash. For example, /storage/x/.nomedia gives /storage/x/. A null cursor gives an
     * empty list.
     */
    private fun loadNoMediaFoldersFromMediaStore(): List<String> {
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.MEDIA_TYPE
            ),
            MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?" +
                    " AND " + MediaStore.Files.FileColumns.TITLE + " LIKE ?",
            arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_NONE.toString(),
                "%.%"
            ),
            null
        )
        MediaQuery.debugLog { "cursor: $cursor" }
        if (cursor == null) {
            return arrayListOf()
        }
        val result: MutableList<String> = ArrayList(cursor.count)
        while (cursor.moveToNext()) {
            val path = cursor.getString(0)
            if (path != null) {
                MediaQuery.debugLog { "path: $path" }
                val file = File(path)
                // Index rows whose file no longer exists on disk are skipped.
                if (!file.exists()) {
                    continue
                }
                if (file.name == ".nomedia") {
                    result.add(file.parent + "/")
                }
            }
        }
        // A failure while closing is only printed; the collected folders are still returned.
        try {
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result.forEach {
            MediaQuery.debugLog { "hidden folder: $it" }
        }
        return result
    }

    /**
     * A [FlowableOnSubscribe] to load all the images from the local disk.
     * Accepts a callback that will be notified of the result when
     * an image is ready to be displayed, and when the operation is completed.
     */
    inner class AllImageSubscriber(
        private val fetchHiddenFiles: Boolean,
        private val callback: ResultCallback<MediaItem>?
    ) : FlowableOnSubscribe<MediaItem> {

        /**
         * Builds one OR-joined LIKE selection over file paths and queries MediaStore in the user's
         * chosen sort order. For each row it scans the parent folder through
         * MediaQuery.scanFolder, which reports items via the forwarder. Completion is signalled
         * with a blank MediaItem and isComplete true, both when the cursor is null and after the
         * loop ends.
         */
        override fun subscribe(emitter: FlowableEmitter<MediaItem>) {
            val forwarder = AllImageForwarder(emitter)
            val projection = arrayOf(
                MediaStore.Files.FileColumns.DATA
            )
            val contentUri = MediaStore.Files.getContentUri("external")
            val selection = StringBuilder()

            // One "LIKE ?" clause per extension pattern; the trailing "OR" is removed below.
            MediaExtensions.imageExtensions.forEach { _ ->
                selection.append("${MediaStore.Files.FileColumns.DATA} LIKE ? OR ")
            }
            selection.append("${MediaStore.Files.FileColumns.DATA} LIKE ? OR ")

            selection.append("${MediaStore.Files.FileColumns.DATA} LIKE ? OR ")

            MediaExtensions.videoExtensions.forEach { _ ->
                selection.append("${MediaStore.Files.FileColumns.DATA} LIKE ? OR ")
            }
            selection.append("${MediaStore.Files.FileColumns.DATA} LIKE ? OR ")

            MediaExtensions.rawExtensions.forEach { _ ->
                selection.append("${MediaStore.Files.FileColumns.DATA} LIKE ? OR ")
            }

            selection.append("${MediaStore.Files.FileColumns.DATA} LIKE ? OR ")

            // Placeholder count must equal selectionArgs size, in the same order. Appended: image
            // extensions, two extras, video extensions, one extra, raw extensions, one extra. With
            // 6 image, 8 video and 4 raw extensions that is 6+2+8+1+4+1 = 22 placeholders for the 22
            // args below. trim() turns the trailing "OR " into "OR" so removeSuffix can drop it.
            val finalSelection = selection.toString().trim().removeSuffix("OR")
            val selectionArgs = arrayListOf<String>()

            MediaExtensions.imageExtensions.forEach { ext ->
                selectionArgs.add("%$ext")
            }
            // These two arguments pair, in order, with the two extra clauses appended after the
            // image-extension loop.
            selectionArgs.add("%.jpg")
            selectionArgs.add("%.jpeg")

            MediaExtensions.videoExtensions.forEach { ext ->
                selectionArgs.add("%$ext")
            }
            // Pairs with the single extra clause appended after the video-extension loop.
            selectionArgs.add("%.gif")

            MediaExtensions.rawExtensions.forEach { ext ->
                selectionArgs.add("%$ext")
            }
            // Pairs with the final clause appended after the raw-extension loop, which keeps the
            // argument count equal to the placeholder count.
            selectionArgs.add("%.svg")

            val sortPreference = AppSettings.from(context).readInt(
                "images_dir_sort",
                AppSettings.defaultSort
            )
            // Each branch yields an ORDER BY fragment; a bare column sorts ascending. Any
            // preference value that matches no branch falls back to display name ascending.
            // RANDOM() is passed to the query as an SQL function call.
            val sortOrder = when {
                // 1: date taken, ascending
                sortPreference == 1 -> {
                    MediaStore.Files.FileColumns.DATE_TAKEN
                }
                sortPreference == ConfigValues.DATE_TAKEN_DESCENDING -> {
                    "${MediaStore.Files.FileColumns.DATE_TAKEN} DESC"
                }
                sortPreference == ConfigValues.NAME_ASCENDING -> {
                    MediaStore.Files.FileColumns.DISPLAY_NAME
                }
                sortPreference == ConfigValues.NAME_DESCENDING -> {
                    "${MediaStore.Files.FileColumns.DISPLAY_NAME} DESC"
                }
                sortPreference == ConfigValues.PATH_ASCENDING -> {
                    MediaStore.Files.FileColumns.DATA
                }
                sortPreference == ConfigValues.PATH_DESCENDING -> {
                    "${MediaStore.Files.FileColumns.DATA} DESC"
                }
                sortPreference == ConfigValues.SIZE_ASCENDING -> {
                    MediaStore.Files.FileColumns.SIZE
                }
                sortPreference == ConfigValues.SIZE_DESCENDING -> {
                    "${MediaStore.Files.FileColumns.SIZE} DESC"
                }
                sortPreference == ConfigValues.LAST_MODIFIED_ASCENDING -> {
                    MediaStore.Files.FileColumns.DATE_MODIFIED
                }
                sortPreference == ConfigValues.LAST_MODIFIED_DESCENDING -> {
                    "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
                }
                sortPreference == ConfigValues.RANDOM -> {
                    "RANDOM()"
                }
                else -> {
                    MediaStore.Files.FileColumns.DISPLAY_NAME
                }
            }
            // Declared outside the try block so the catch can close a cursor that was opened
            // before the failure.
            var cursor: Cursor? = null
            try {
                cursor = context.queryCursor(
                    contentUri,
                    projection,
                    finalSelection,
                    selectionArgs.toTypedArray(),
                    sortOrder
                )
                MediaQuery.debugLog { "cursor: $cursor" }
                if (cursor == null) {
                    forwarder.onResult(MediaItem(""), true)
                } else {
                    val excludedFolders = AppSettings.from(context)
                        .excludedFolders
                    // Only key presence is used. Because the cursor returns one row per file, this
                    // makes each folder scanned at most once; for example, fifty matching files in
                    // one folder trigger a single scanFolder call.
                    val parentDirsAdded = HashMap<String, String>()
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(0)
                        if (path != null) {
                            val parent = getParentPath(path)
                            if (!parentDirsAdded.containsKey(parent)) {
                                MediaQuery.debugLog { "parent: $parent, path: $path" }
                                // A folder is scanned only if this file is not hidden (or hidden
                                // files are wanted), the path is a media file or its folder
                                // contains one, and the folder passes the excluded-folder check. A
                                // folder that fails is not recorded, so a later file from the same
                                // folder is tested again.
                                if ((!File(path).isHidden || fetchHiddenFiles) &&
                                    (isMediaFile(path) ||
                                            File(parent).containsMediaFile(fetchHiddenFiles)) &&
                                    parent.isFolderAllowed(excludedFolders, fetchHiddenFiles)
                                ) {
                                    parentDirsAdded[parent] = parent
                                    MediaQuery.scanFolder(
                                        context,
                                        parent,
                                        fetchHiddenFiles,
                                        forwarder
                                    )
                                    MediaQuery.debugLog { "folder scanned: $parent" }
                                }
                            }
                        }
                    }
                    // The cursor is closed before completion is signalled.
                    cursor.close()
                    forwarder.onResult(MediaItem(""), true)
                    MediaQuery.debugLog { "folders: $parentDirsAdded" }
                }
            } catch (e: Exception) {
                // On any exception the cursor is closed and the stream ends with an error. The
                // outer callback is not notified of this, since it is reached only through the
                // forwarder.
                e.printStackTrace()
                cursor?.close()
                // The subscriber is told, so the listing does not wait forever.
                emitter.tryOnError(e)
            }
        }

        /**
         * A [ResultCallback] to forward the events coming from the file listing methods to the
         * emitter and outer callback [ResultCallback].
         */
        inner class AllImageForwarder(
            private val emitter: FlowableEmitter<MediaItem>
        ) : ResultCallback<MediaItem> {

            /**
             * A completion event carries a result, but only the callback receives it; the emitter
             * gets onComplete without the item. The emitter is always called before the callback.
             */
            override fun onResult(result: MediaItem, isComplete: Boolean) {
                if (isComplete) {
                    emitter.onComplete()
                } else {
                    emitter.onNext(result)
                }
                callback?.onResult(result, isComplete)
            }
        }
    }

    /**
     * A [FlowableOnSubscribe] to load the images of one folder.
     * Accepts a callback that will be notified of the result when
     * an image is ready to be displayed, and when the operation is completed.
     */
    inner class FolderImageSubscriber(
        private val folderPath: String,
        private val showHidden: Boolean,
        private val callback: ResultCallback<DetailedMediaItem>?
    ) : FlowableOnSubscribe<DetailedMediaItem> {

        /**
         * Delegates the whole listing to MediaQuery.INSTANCE.listFolderFiles, which drives the
         * forwarder. This method neither completes nor errors the emitter itself, so the stream
         * ends only when that call reports isComplete.
         */
        override fun subscribe(emitter: FlowableEmitter<DetailedMediaItem>) {
            val forwarder = FolderImageForwarder(emitter)
            MediaQuery.INSTANCE.listFolderFiles(
                context,
                folderPath,
                showHidden,
                0,
                forwarder
            )
        }

        /**
         * A [ResultCallback] to forward the events coming from the file listing methods to the
         * emitter and outer callback [ResultCallback].
         */
        inner class FolderImageForwarder(
            private val emitter: FlowableEmitter<DetailedMediaItem>
        ) : ResultCallback<DetailedMediaItem> {

            /**
             * Mirrors AllImageForwarder. The emitter receives onNext or onComplete first, and the
             * optional callback then receives the same result and flag.
             */
            override fun onResult(result: DetailedMediaItem, isComplete: Boolean) {
                if (isComplete) {
                    emitter.onComplete()
                } else {
                    emitter.onNext(result)
                }
                callback?.onResult(result, isComplete)
            }
        }
    }
}
