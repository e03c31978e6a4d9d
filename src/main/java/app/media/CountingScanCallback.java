/*
 * Counts down a shared counter as media scans finish and calls callback once the count reaches
 * zero. The counter must hold the number of pending scans before they start, which lets one
 * callback report a whole batch.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class CountingScanCallback implements MediaScannerConnection.OnScanCompletedListener {
   public final Function1 callback;
   public final Ref.IntRef counter;

   public CountingScanCallback(Ref.IntRef counter, Function1 callback) {
      this.counter = counter;
      this.callback = callback;
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      // A count that starts at zero drops below zero, and callback never runs.
      --counter.element;
      // the callback runs once the last pending scan has finished
      if (counter.element == 0) {
         if (callback != null) {
            // The Boolean reflects only the final scan: true when that scan produced a content
            // Uri.
            callback.invoke(uri != null);
         }
      }

   }
}
