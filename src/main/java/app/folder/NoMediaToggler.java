/*
 * Hides or unhides the flagged folders of a list from media scanning by creating or deleting a
 * .nomedia file inside each one. For hiding, the file is created directly first. If that fails and
 * document trees are supported, it is created through the storage access framework with the saved
 * tree URI, and a created file is passed to the media scanner. For unhiding, the file is
 * force-deleted with the same tree URI. A folder that ends without success makes the result false,
 * but the loop goes on to the remaining folders.
 */
package app.folder;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.List;

import app.files.FileTypesKt;
import app.gallery.model.MediaItem;
import app.media.ScanCallback;
import app.settings.AppSettings;
import app.state.Flaggable;
import app.util.Extensions;

public final class NoMediaToggler extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
   public final FolderViewModel viewModel;
   public final Context context;
   /**
    * True hides the folders by adding .nomedia; false unhides them by removing it.
    */
   public final boolean hideNoMedia;
   public final List folders;

   // Adds (hide) or removes (unhide) a .nomedia file in every selected folder; true only if all succeeded.
   @Override
   public Boolean invoke() {
      try {
         Context context = this.context;
         boolean hideNoMedia = this.hideNoMedia;
         Iterable folders = this.folders;
         boolean allDone = true;
         if (folders != null) {
            for (Flaggable item : (Iterable<Flaggable>) folders) {
               if (item.getFlag()) {
                  MediaItem folder = (MediaItem) item;
                  // Entries whose parent path is exactly favorites or recycle_bin are skipped and
                  // never make the result false.
                  if (!"favorites".equals(folder.parentAbsolutePath) && !"recycle_bin".equals(folder.parentAbsolutePath)) {
                     String path = folder.parentAbsolutePath;
                     if (hideNoMedia) {
                        // A folder that is already hidden and is marked hidden needs no marker, so it is
                        // skipped as done.
                        if (new File(path).isHidden() && Extensions.isMarkedHidden(new File(path))) {
                           continue;
                        }
                        File noMediaFile = new File(path, ".nomedia");
                        boolean success;
                        // An existing .nomedia leaves success false, so that folder makes the
                        // result false.
                        if (noMediaFile.exists()) {
                           success = false;
                        } else {
                           Thread thread = Thread.currentThread();
                           Log.e("thread", "add " + thread.getName());
                           File folderFile = FileTypesKt.toFile(path);
                           // The saved tree URI is read before any attempt so that the document
                           // fallback can use it.
                           String treeUri = AppSettings.Companion.getInstance(context).getUri();
                           // createNewFile returns false or throws when the file cannot be created;
                           // either way the storage access framework is tried next.
                           try {
                              success = noMediaFile.createNewFile();
                           } catch (java.io.IOException denied) {
                              success = false;
                           }
                           // Fall back to the storage access framework when the file can't be created directly.
                           if (!success && Extensions.supportsDocumentTrees()) {
                              try {
                                 DocumentFile document = Extensions.getDocumentFile(folderFile, context, treeUri);
                                 // The document route needs a writable directory; a null,
                                 // read-only or non-directory document leaves success false.
                                 if (document != null && document.canWrite()) {
                                    if (document.isDirectory()) {
                                       String name = noMediaFile.getName();
                                       Uri parentUri = document.getUri();
                                       Uri createdUri = null;
                                       try {
                                          // Any exception from createDocument leaves the URI null,
                                          // which counts as failure.
                                          createdUri = DocumentsContract.createDocument(context.getContentResolver(),
                                                parentUri, "", name);
                                       } catch (Exception ignored) {}
                                       if (createdUri != null) {
                                          success = true;
                                       } else {
                                          success = false;
                                       }
                                    } else {
                                       success = false;
                                    }
                                 } else {
                                    success = false;
                                 }
                              } catch (Throwable error) {
                                 success = false;
                              }
                           }

                           // Only a created file is handed to the media scanner, with null MIME
                           // types and a callback built with null.
                           if (success) {
                              String noMediaPath = noMediaFile.getPath();
                              MediaScannerConnection.scanFile(context, new String[]{noMediaPath}, null,
                                    new ScanCallback(null));
                           }
                        }

                        // A success skips the allDone update below; every failure path falls
                        // through to it.
                        if (success) {
                           continue;
                        }
                     } else {
                        File noMediaFile = new File(path, ".nomedia");
                        boolean success;
                        // A missing .nomedia while unhiding also counts as failure.
                        if (!noMediaFile.exists()) {
                           success = false;
                        } else {
                           Thread thread = Thread.currentThread();
                           Log.e("thread", "remove " + thread.getName());
                           // Deletion goes through forceDelete with the saved tree URI, as in
                           // DeleteFolderMediaTask.
                           success = Extensions.forceDelete(noMediaFile, context, AppSettings.Companion.getInstance(context).getUri());
                        }

                        if (success) {
                           continue;
                        }
                     }

                     // Reached only when the current folder failed; later folders are still
                     // processed.
                     allDone = false;
                  }
               }
            }
         }

         return allDone;
      } catch (Throwable thrown) {
         // sneakyThrow throws the original throwable itself, so this throw is never reached and
         // only satisfies the compiler; callers see the exception unchanged and unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public NoMediaToggler(FolderViewModel viewModel, Context context, boolean hideNoMedia, List folders) {
      // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke.
      super(0);
      this.viewModel = viewModel;
      this.context = context;
      this.hideNoMedia = hideNoMedia;
      this.folders = folders;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
