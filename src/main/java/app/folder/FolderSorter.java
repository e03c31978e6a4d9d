/*
 * Orders a folder list in place for display. It reads the saved folder sort type and sorts with
 * the matching comparator. Then it moves every folder whose path appears in the comma-separated
 * pins preference to the front and sets its pinned flag. The same list object that was passed in
 * is returned, changed; a null list instead yields a new empty list.
 */
package app.folder;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.images.sort.ModifiedAscComparator;
import app.images.sort.ModifiedDescComparator;
import app.images.sort.NaturalAscComparator;
import app.images.sort.NaturalDescComparator;
import app.images.sort.PathAscComparator;
import app.images.sort.PathDescComparator;
import app.images.sort.SizeAscComparator;
import app.images.sort.SizeDescComparator;
import app.gallery.model.MediaItem;
import app.media.PrefsManager;
import app.media.folder.ConfigValues;
import app.settings.AppSettings;
import kotlin.text.StringsKt;

public final class FolderSorter extends kotlin.jvm.internal.Lambda<List<MediaItem>> implements kotlin.jvm.functions.Function0<List<MediaItem>> {
   public final Context context;
   public final List folders;

   // Sorts the folders by the saved sort type, then moves pinned folders to the front.
   @Override
   public List<MediaItem> invoke() {
      Context context = this.context;
      List folders = this.folders;
      if (folders != null) {
         // The sort type comes from the images_dir_sort setting, with AppSettings.defaultSort used
         // when nothing is stored.
         int sortType = AppSettings.Companion.getInstance(context).readInt("images_dir_sort", AppSettings.defaultSort);
         Comparator sorter;
         // Branches are tested in order and the first match wins; the literal 1 selects the same
         // comparator as LAST_MODIFIED_ASCENDING.
         if (sortType == 1) {
            sorter = ModifiedAscComparator.INSTANCE;
         } else if (sortType == ConfigValues.DATE_TAKEN_DESCENDING) {
            sorter = ModifiedDescComparator.INSTANCE;
         } else if (sortType == ConfigValues.NAME_ASCENDING) {
            sorter = NaturalAscComparator.INSTANCE;
         } else if (sortType == ConfigValues.NAME_DESCENDING) {
            sorter = NaturalDescComparator.INSTANCE;
         } else if (sortType == ConfigValues.PATH_ASCENDING) {
            sorter = PathAscComparator.INSTANCE;
         } else if (sortType == ConfigValues.PATH_DESCENDING) {
            sorter = PathDescComparator.INSTANCE;
         } else if (sortType == ConfigValues.SIZE_ASCENDING) {
            sorter = SizeAscComparator.INSTANCE;
         } else if (sortType == ConfigValues.SIZE_DESCENDING) {
            sorter = SizeDescComparator.INSTANCE;
         } else if (sortType == ConfigValues.LAST_MODIFIED_ASCENDING) {
            sorter = ModifiedAscComparator.INSTANCE;
         } else if (sortType == ConfigValues.LAST_MODIFIED_DESCENDING) {
            sorter = ModifiedDescComparator.INSTANCE;
         } else if (sortType == ConfigValues.RANDOM) {
            // The query gave the folders in random order; a comparator finding all equal keeps it.
            sorter = (a, b) -> 0;
         } else {
            // Any value matched by no branch falls back to natural name order, ascending.
            sorter = NaturalAscComparator.INSTANCE;
         }

         // Lists of zero or one folder are left as they are.
         if (folders.size() > 1) {
            Collections.sort(folders, sorter);
         }

         ArrayList pinnedDirectories = new ArrayList<>();
         PrefsManager preferences = AppSettings.Companion.getInstance(context).preferences;
         CharSequence pins = "";
         // A null stored value is replaced with the empty default, so the code below never sees
         // null.
         CharSequence storedPins = preferences.getString("pins", "");
         if (storedPins != null) {
            pins = storedPins;
         }

         List pinnedPaths;
         // An empty pins string yields no pinned paths instead of being split into a single empty
         // entry.
         if (pins.length() == 0) {
            pinnedPaths = new ArrayList<>();
         } else {
            pinnedPaths = StringsKt.split(pins, new String[]{","}, false, 0);
         }

         if (!pinnedPaths.isEmpty()) {
            for (MediaItem dir : (List<MediaItem>) folders) {
               // Matching is on the folder's exact path; a path listed twice in pins changes
               // nothing.
               if (pinnedPaths.contains(dir.path)) {
                  dir.pinned = true;
                  pinnedDirectories.add(dir);
               }
            }
            // Pinned folders keep their sorted order, not the order in the pins string: sorted [A,
            // B, C] with pins C,A becomes [A, C, B].
            folders.removeAll(pinnedDirectories);
            folders.addAll(0, pinnedDirectories);
         }
      } else {
         folders = new ArrayList<>();
      }

      return folders;
   }

   public FolderSorter(Context context, List folders) {
      super(0);
      this.context = context;
      this.folders = folders;
   }
}
