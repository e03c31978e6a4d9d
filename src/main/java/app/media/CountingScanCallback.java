package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import n.l.b.l_2;
import n.l.c.o_2;

public final class CountingScanCallback implements MediaScannerConnection.OnScanCompletedListener {
   public final l_2 callback;
   public final o_2 counter;

   /**
    * The counter must start at the number of scans started, or the callback fires early or never.
    */
   public CountingScanCallback(o_2 counter, l_2 callback) {
      this.counter = counter;
      this.callback = callback;
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      o_2 counter = this.counter;
      // Decrements on every completion, whether or not that scan succeeded.
      --counter.d;
      // the callback runs once the last pending scan has finished
      if (counter.d == 0) {
         l_2 callback = this.callback;
         if (callback != null) {
            // The result reported is that of the last scan to finish only.
            n.h unit = (n.h)callback.c(uri != null);
         }
      }

   }
}
