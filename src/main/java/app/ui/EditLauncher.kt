/*
 * Opens an external editor for one file, running on the thread that openEditorIntent starts. It
 * turns the path into a content URI and builds an ACTION_EDIT intent with read and write grants.
 * It also works out a sibling output file and grants that file's URI to every matching editor. The
 * output URI goes in as MediaStore.EXTRA_OUTPUT and also in a bundle under the shared input and
 * output keys. Toasts are posted back to the UI thread.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log

import app.R
import app.files.getFilenameExtension
import app.files.getFilenameFromPath
import app.files.getParentPath

import common.extensions.getMimeType
import common.extensions.showErrorToast
import common.extensions.toast

import java.io.File

class EditLauncher(
    private val activity: Activity,
    private val path: String,
    private val applicationId: String,
    private val useChooser: Boolean
) : Runnable {

    override fun run() {
        // If the URI cannot be resolved, getFinalUriFromPath has already shown an error toast, so
        // the launch simply stops here.
        val uri: Uri = activity.getFinalUriFromPath(path, applicationId) ?: return
        val editIntent = Intent().apply {
            action = Intent.ACTION_EDIT
            setDataAndType(uri, activity.getMimeType(path, uri))
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // Edited output goes next to the original as "<name>_1.<extension>"
        val file =
            File(getParentPath(path), getFilenameFromPath(path).removePrefix(".").substringBeforeLast(".") + "_1" + "." + getFilenameExtension(
                path
            ))
        // The output name is the file name with one leading dot removed, everything from its last
        // dot dropped, and "_1" plus the extension appended, so ".a.b.png" gives "a.b_1.png". It
        // is resolved the same way as the input, so the result may be null.
        val outputUri = activity.getFinalUriFromPath(file.toString(), applicationId)
        // Each package that can handle the edit intent gets read and write access to the output
        // URI by name, because the intent's flags only cover its data URI.
        activity.packageManager
            .queryIntentActivities(editIntent, PackageManager.MATCH_DEFAULT_ONLY)
            .forEach {
                val packageName = it.activityInfo.packageName
                activity.grantUriPermission(
                    packageName,
                    outputUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }


        editIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        editIntent.putExtra("real_file_path_2", path)
        val bundle = Bundle()
        bundle.putParcelable(inputUriExtra, uri)
        bundle.putParcelable(outputUriExtra, outputUri)
        Log.e("uris", "$uri $outputUri")
        editIntent.putExtras(bundle)

        if (editIntent.resolveActivity(activity.packageManager) != null) {
            try {
                val chooser = Intent.createChooser(editIntent, activity.getString(R.string.edit_with))
                // Request code 1003 lets the activity's result callback recognise this edit.
                // useChooser decides whether the chooser or the bare intent is started.
                activity.startActivityForResult(if (useChooser) chooser else editIntent, 1003)

            } catch (e: SecurityException) {
                activity.runOnUiThread {
                    activity.showErrorToast(e)
                }
            }

        } else activity.runOnUiThread { activity.toast(R.string.no_app_found) }
    }
}
