package app.base.common.intent

import android.app.Activity
import android.content.Intent
import app.ui.getFinalUriFromPath
import app.ui.setAsIntent
import com.app.imageviewer.R
import common.extensions.getMimeType
import common.extensions.toast

/**
 * Hands one file to another app: as a wallpaper or contact photo ("set as"), or to view it.
 */
object IntentUtils {

    /** Set-as always offers a chooser, so useChooser is not read. */
    fun setAs(activity: Activity, path: String, useChooser: Boolean, applicationId: String) {
        activity.setAsIntent(path, applicationId)
    }

    /** Runs off the main thread because the uri lookup queries MediaStore. */
    fun openWith(activity: Activity, path: String, applicationId: String) {
        Thread {
            // When no uri is found for the path, nothing is opened and no message is shown.
            activity.getFinalUriFromPath(path, applicationId)?.let { uri ->
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, activity.getMimeType(path, uri))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The check runs against the plain intent; with no app to handle it the user gets
                // a toast instead of an empty chooser.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_with)))
                } else {
                    // Toasts must be shown from the main thread, not from this worker thread.
                    activity.runOnUiThread { activity.toast(R.string.no_app_found) }
                }
            }
        }.start()
    }
}
