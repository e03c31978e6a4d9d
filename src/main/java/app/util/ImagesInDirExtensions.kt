package app.util

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.settings.AppSettings
import app.sorting.dialog.RenameClickListener
import com.app.imageviewer.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/** Runs the work on the io threads and delivers the results on the main thread. */
fun <T> Flowable<T>.applySchedulers(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Runs the work on the io threads and delivers the result on the main thread. */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * True when this file can only be written through a granted document tree (a file on an SD card)
 * and none has been granted yet.
 */
fun File.isDocumentWritePermissionRequired(treeUri: String?): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && treeUri.isNullOrEmpty() &&
            parentFile?.canWrite() != true

/** Drag selection needs a touch screen. */
fun Fragment.isDragSelectEnabled(): Boolean =
    context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) == true

val Activity.searchManager: SearchManager
    get() = getSystemService(Context.SEARCH_SERVICE) as SearchManager

fun TextView.setLatin(@StringRes resId: Int) = setText(resId)

/** Asks with OK and Cancel; both buttons report to onClick with their button id. */
fun showConfirmationDialog(
    activity: AppCompatActivity,
    title: String,
    message: String,
    onClick: (DialogInterface, Int) -> Unit
) {
    // Either button dismisses the dialog after onClick; which tells BUTTON_POSITIVE from
    // BUTTON_NEGATIVE.
    MaterialAlertDialogBuilder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.ok) { dialog, which -> onClick(dialog, which) }
        .setNegativeButton(R.string.cancel) { dialog, which -> onClick(dialog, which) }
        .show()
}

/** Opens the folder that holds this file in a file manager. */
fun File.showInFolder(activity: AppCompatActivity) {
    // Only apps that accept the resource/folder type match this intent.
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(parent), "resource/folder")
    // Checked first because startActivity throws when no app matches.
    if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(intent)
    } else {
        Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Asks for a new name (and extension) for the file at path. RenameClickListener renames the file
 * and reports the new path to onRenamed.
 */
fun showRenameDialog(activity: AppCompatActivity, path: String, onRenamed: (String) -> Unit) {
    val file = File(path)
    val view = activity.layoutInflater.inflate(R.layout.dialog_rename_item, null)
    // index > 0 keeps a leading dot, as in .nomedia, as part of the name. Example: a.tar.gz splits
    // into a.tar and gz.
    val index = file.name.lastIndexOf('.')
    if (index > 0) {
        view.findViewById<EditText>(R.id.rename_item_name)?.setText(file.name.substring(0, index))
        view.findViewById<EditText>(R.id.rename_item_extension)?.setText(file.name.substring(index + 1))
    } else {
        view.findViewById<EditText>(R.id.rename_item_name)?.setText(file.name)
        // A name without an extension hides both the extension field and its label.
        view.findViewById<View>(R.id.rename_item_extension_label)?.visibility = View.GONE
        view.findViewById<View>(R.id.rename_item_extension)?.visibility = View.GONE
    }
    view.findViewById<TextView>(R.id.rename_item_path)?.text = file.parent
    val dialog = MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.rename)
        .setView(view)
        .setPositiveButton(R.string.ok, null)
        .setNegativeButton(R.string.cancel, null)
        .show()
    // Set after show(), so the dialog stays open until the rename has been done.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setOnClickListener(RenameClickListener(dialog, view, activity, path, onRenamed))
}

/** Keeps read and write access to the granted document tree and returns its uri. */
fun Intent.takePersistableUri(context: Context): String? {
    // Without data nothing is granted, and the result is null.
    val uri = data ?: return null
    // A persisted permission survives restarts until it is released.
    context.contentResolver.takePersistableUriPermission(
        uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
    )
    return uri.toString()
}

/**
 * Stores the stored count (defaultValue when none is stored, i.e. the count shown) minus one,
 * never below one, and returns it.
 */
fun AppSettings.decrementCounter(key: String, defaultValue: Int): Int {
    // Example: a stored 3 gives 2, while a stored 1, or no value with default 1, stays 1.
    val counter = maxOf(getInt(key, defaultValue) - 1, 1)
    preferences.putInt(key, counter)
    return counter
}
