package app.base.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.app.imageviewer.R
import java.io.File

/**
 * Shares files with an app the user picks; from Android N on through the app's FileProvider.
 */
object ShareHelper {

    fun shareFiles(context: Context, paths: ArrayList<String>?) {
        val uris = ArrayList<Uri>()
        // A null list shares nothing but still opens the chooser; FileProvider throws when a path
        // lies outside the provider's configured paths.
        paths?.forEach { path ->
            uris.add(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))
                else
                    Uri.fromFile(File(path))
            )
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)))
    }
}
