package common.extensions

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.files.FileTypesKt

/**
 * The content resolver's type for the uri, else the type named by the path's extension.
 */
fun Context.getMimeType(path: String, uri: Uri): String =
    contentResolver.getType(uri) ?: FileTypesKt.getMimeTypeFromPathName(path)

/**
 * Shows a toast on the main thread, whichever thread calls.
 */
private fun Context.showToast(text: CharSequence, length: Int) {
    // On the main thread the toast shows at once. From any other thread it is posted to the main
    // looper and shows later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(this, text, length).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(this, text, length).show() }
    }
}

fun Context.toast(id: Int, length: Int = Toast.LENGTH_SHORT) {
    // An unknown resource id throws Resources.NotFoundException here, on the calling thread.
    showToast(getString(id), length)
}

fun Context.showErrorToast(e: Exception, length: Int = Toast.LENGTH_LONG) {
    // With no message, toString gives at least the exception's class name, so the toast is never
    // empty.
    showToast(e.localizedMessage ?: e.toString(), length)
}

/**
 * The system bar colours can be set from Lollipop on.
 */
fun Activity.canTintSystemBars(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

/**
 * A task description colour must be opaque.
 */
fun Int.toTaskColor(): Int = this or -0x1000000
