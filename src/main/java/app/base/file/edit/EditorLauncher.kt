package app.base.file.edit

import android.app.Activity
import app.ui.openEditorIntent

/**
 * Opens a file in an editor app (app.ui.EditLauncher does the work).
 */
object EditorLauncher {

    /**
     * JvmStatic lets Java callers write EditorLauncher.open without going through INSTANCE.
     */
    @JvmStatic
    fun open(activity: Activity, path: String, useChooser: Boolean, applicationId: String) {
        activity.openEditorIntent(path, useChooser, applicationId)
    }
}
