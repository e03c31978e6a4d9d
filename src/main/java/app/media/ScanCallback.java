package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import n.l.b.l_2;

public final class ScanCallback implements MediaScannerConnection.OnScanCompletedListener {
   public final l_2 callback;

   public ScanCallback(l_2 callback) {
      this.callback = callback;
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      l_2 callback = this.callback;
      if (callback != null) {
         // Passes true only when the scanner returned a URI for the path.
         n.h unit = (n.h)callback.c(uri != null);
      }

   }
}
