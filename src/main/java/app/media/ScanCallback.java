/*
 * Reports every completed media scan to callback: true when the scanner returned a content Uri,
 * false otherwise. A null callback turns completions into no-ops.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class ScanCallback implements MediaScannerConnection.OnScanCompletedListener {
   public final Function1 callback;

   public ScanCallback(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      if (callback != null) {
         callback.invoke(uri != null);
      }

   }
}
