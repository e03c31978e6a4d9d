/*
 * Deletes every media file found in the flagged folders of a list and reports whether each
 * deletion worked. invoke first gathers file paths per folder from a media query cursor, dropping
 * hidden files unless hidden files are shown. It then force-deletes the gathered files one by one
 * using the saved tree URI.
 */
package app.folder;

import android.content.Context;
import android.database.Cursor;

import com.app.imageviewer.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.files.FileTypesKt;
import app.gallery.model.MediaItem;
import app.media.folder.EmptyFolderMessage;
import app.media.folder.FolderCountMessage;
import app.media.folder.MediaQuery;
import app.settings.AppSettings;
import app.state.Flaggable;
import app.log.Logger;
import app.util.Extensions;

public final class DeleteFolderMediaTask extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
   public final FolderViewModel viewModel;
   public final Context context;
   public final List folders;

   // Collects the media files of every selected folder and deletes them; true only if all were deleted.
   @Override
   public Boolean invoke() {
      Context context = this.context;
      Iterable folders = this.folders;
      ArrayList<File> selectedFiles = new ArrayList<>();
      if (folders != null) {
         for (Flaggable item : (Iterable<Flaggable>) folders) {
            // Only flagged items are processed; each is cast to MediaItem, and its
            // parentAbsolutePath is the folder that is queried.
            if (item.getFlag()) {
               String folderPath = ((MediaItem) item).parentAbsolutePath;
               boolean showHidden = App.getInstance().isShowHidden();
               MediaQuery mediaQuery = MediaQuery.INSTANCE;
               Cursor mediaCursor = MediaQuery.queryMediaWithDefaults(mediaQuery, context, folderPath, new String[]{"_data"}, showHidden, 0, 16);
               List<File> files;
               // A null cursor is logged and treated as an empty folder rather than an error.
               if (mediaCursor == null) {
                  Logger.log(mediaQuery, new EmptyFolderMessage(folderPath));
                  files = new ArrayList<>();
               } else {
                  // The column index is looked up once before the loop, and each row's path is
                  // read through it.
                  int dataColumnIdx = mediaCursor.getColumnIndex("_data");
                  Logger.log(mediaQuery, new FolderCountMessage(folderPath, mediaCursor));
                  ArrayList<File> folderFiles = new ArrayList<>(mediaCursor.getCount());
                  while (mediaCursor.moveToNext()) {
                     String path = mediaCursor.getString(dataColumnIdx);
                     // Hidden files are skipped only when the show-hidden setting is off; that
                     // setting is read again for each folder.
                     if (!showHidden && new File(path).isHidden()) {
                        continue;
                     }
                     folderFiles.add(FileTypesKt.toFile(path));
                  }
                  mediaCursor.close();
                  files = folderFiles;
               }

               if (files.size() > 0) {
                  selectedFiles.addAll(files);
               }
            }
         }
      }

      // With nothing gathered the loop doesn't run and true is returned. Every file is attempted
      // even after a failure, so with three files where the second fails, the first and third are
      // still deleted and false is returned.
      boolean allDeleted = true;
      for (File file : selectedFiles) {
         if (!Extensions.forceDelete(file, context, AppSettings.Companion.getInstance(context).getUri(), false)) {
            allDeleted = false;
         }
      }

      return allDeleted;
   }

   public DeleteFolderMediaTask(FolderViewModel viewModel, Context context, List folders) {
      // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke.
      super(0);
      this.viewModel = viewModel;
      this.context = context;
      this.folders = folders;
   }
}
