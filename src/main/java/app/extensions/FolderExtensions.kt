package app.extensions

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.util.Extensions
import app.util.isDragSelectEnabled
import app.util.takePersistableUri
import java.io.File

/* Extensions used by the folder screen. */

/** The formatted string, or "" while the fragment is not attached. */
fun Fragment.getStringSafe(@StringRes resId: Int, vararg formatArgs: Any?): String =
    context?.getString(resId, *formatArgs) ?: ""

/**
 * GONE also removes the view from layout, unlike INVISIBLE.
 */
fun View.gone() {
    visibility = View.GONE
}

/** Whether this folder is hidden: it or a folder above it holds ".nomedia" or starts with a dot. */
fun File.isMarkedHidden(): Boolean = Extensions.isMarkedHidden(this)

/** Keeps access to the document tree the intent grants and returns its uri. */
fun Intent.persistableUriString(context: Context): String? = takePersistableUri(context)

fun TextView.setTextRes(@StringRes resId: Int) = setText(resId)

/** Range (drag) selection needs a touch screen. */
fun Fragment.supportsRangeSelection(): Boolean = isDragSelectEnabled()

/**
 * Shows a short toast; it must be called on the main thread.
 */
fun Context.toast(@StringRes resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
