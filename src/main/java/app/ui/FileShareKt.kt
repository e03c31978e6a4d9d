/*
 * These are extension helpers an activity uses to hand files to other apps and to colour its
 * window. A path becomes a content URI in two steps: first a MediaStore row whose _data column
 * equals the absolute path, then the app's FileProvider as a fallback. getFinalUriFromPath wraps
 * this lookup and turns any failure into a toast and a null result, and both the edit launcher and
 * setAsIntent stop when they get null. Both of those do their work on new threads. The remaining
 * functions set the status and navigation bar colours and the recents-screen task description.
 */
@file:JvmName("FileShareKt")

package app.ui

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.WindowManager

import androidx.core.content.FileProvider

import app.R
import app.files.isImageFast
import app.files.isMediaFile
import app.files.isVideoFast

import common.extensions.canTintSystemBars
import common.extensions.getMimeType
import common.extensions.showErrorToast
import common.extensions.toTaskColor
import common.extensions.toast

import java.io.File

/**
 * The input and output URI keys placed in the edit intent's bundle share this prefix.
 */
const val extraPrefix = "com.com"
const val inputUriExtra = "$extraPrefix.InputUri"
const val outputUriExtra = "$extraPrefix.OutputUri"

/**
 * This returns at once; EditLauncher does the URI queries and the launch on a new thread.
 */
fun Activity.openEditorIntent(path: String, useChooser: Boolean = true, applicationId: String) {
    Thread(EditLauncher(this, path, applicationId, useChooser)).start()
}

/**
 * Any exception during resolution is printed and toasted, then becomes null so callers can stop.
 */
fun Activity.getFinalUriFromPath(path: String, applicationId: String): Uri? {
    return try {
        ensurePublicUri(path, applicationId)
    } catch (e: Exception) {
        e.printStackTrace()
        showErrorToast(e)
        null
    }
}

/**
 * Nothing changes when the bars cannot be tinted. Otherwise drawBehind true turns on bar
 * background drawing and applies the colour, and false forces black.
 */
fun Activity.updateStatusColor(color: Int, drawBehind: Boolean) {
    if (canTintSystemBars()) {
        window.statusBarColor = if (drawBehind) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            color
        } else {
            Color.BLACK
        }
    }
}

fun Activity.updateNavColor(color: Int, drawBehind: Boolean) {
    if (canTintSystemBars()) {
        window.navigationBarColor =
            if (drawBehind) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                color
            } else
                Color.BLACK
    }
}

/**
 * Unlike the two single-bar helpers, false here clears the bar-background flag and leaves both
 * colours unchanged.
 */
fun Activity.updateStatusNavColor(color: Int, drawBehind: Boolean) {
    if (canTintSystemBars()) {
        if (drawBehind) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            color.let {
                window.statusBarColor = it
                window.navigationBarColor = it
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }
}

fun Context.ensurePublicUri(path: String, applicationId: String): Uri {
    val uri = Uri.parse(path)
    if (uri.scheme == "content") return uri
    val absPath = if (uri.toString().startsWith("/")) uri.toString() else uri.path ?: ""
    val mediaUri = if (absPath.isMediaFile()) {
        val baseUri = when {
            absPath.isImageFast() -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            absPath.isVideoFast() -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        getMediaContent(absPath, baseUri)
    } else {
        getMediaContent(absPath, MediaStore.Files.getContentUri("external"))
    }
    return mediaUri ?: FileProvider.getUriForFile(this, "$applicationId.provider", File(absPath))
}

/**
 * The result is the collection URI with the first matching row's _id appended, for example
 * .../images/media/42. It is null when the cursor is empty or the query throws. The finally block
 * closes the cursor on every path.
 */
fun Context.getMediaContent(path: String, uri: Uri): Uri? {
    val id: Int
    var cursor: Cursor? = null
    try {
        cursor =
            contentResolver.query(uri, arrayOf("_id"), "_data= ?", arrayOf(path), null)
        return if (cursor != null && cursor.moveToFirst()) {
            val col = cursor.getColumnIndex("_id")
            id = cursor.getInt(col)
            Uri.withAppendedPath(uri, id.toString())
        } else {
            null
        }
    } catch (e: Exception) {
        return null
    } finally {
        cursor?.close()
    }

}

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Activity.applyTaskDescription(color: Int) {
    // This only acts above Lollipop. On O and later, a bitmap icon is used directly, and an
    // adaptive icon is drawn as background plus foreground onto a bitmap of its intrinsic size. If
    // the package is not found, no bitmap is made and the update is skipped. Below O, the
    // application icon is read as a BitmapDrawable.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
        val background = color.toTaskColor()
        var bmp: Bitmap? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pm = packageManager
            val packageName = this.packageName
            try {
                val icon = pm.getApplicationIcon(packageName)
                when {
                    icon is BitmapDrawable -> {
                        bmp = icon.bitmap
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            && icon is AdaptiveIconDrawable -> {
                        val layerDrawable =
                            LayerDrawable(arrayOf(icon.background, icon.foreground))
                        val width = layerDrawable.intrinsicWidth
                        val height = layerDrawable.intrinsicHeight

                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                        val canvas = Canvas(bitmap)
                        layerDrawable.setBounds(0, 0, canvas.width, canvas.height)
                        layerDrawable.draw(canvas)
                        bmp = bitmap
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        } else {
            // Use the application icon
            val drawable: BitmapDrawable =
                this.applicationInfo.loadIcon(this.packageManager) as BitmapDrawable
            bmp = drawable.bitmap
        }
        if (bmp != null) {
            val taskDesc = ActivityManager.TaskDescription(
                this.title as String,
                bmp,
                background
            )

            this.setTaskDescription(taskDesc)
        }
    }
}

/**
 * On a new thread, this resolves the URI and offers an ACTION_ATTACH_DATA chooser with read access
 * under request code 1002. A null URI ends here, after the toast from getFinalUriFromPath.
 */
fun Activity.setAsIntent(path: String, applicationId: String) {
    Thread {
        getFinalUriFromPath(path, applicationId)?.let {
            Intent().apply {
                action = Intent.ACTION_ATTACH_DATA
                setDataAndType(it, getMimeType(path, it))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.let {
                val intent = Intent.createChooser(it, getString(R.string.set_as))
                if (it.resolveActivity(packageManager) != null) {
                    startActivityForResult(intent, 1002)
                } else {
                    toast(R.string.no_app_found)
                }
            }
        }
    }.start()
}
