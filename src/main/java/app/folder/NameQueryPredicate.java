/*
 * Search test for the folder list filter: a folder matches when its name contains the query text,
 * ignoring case.
 */
package app.folder;

import app.gallery.model.MediaItem;
import kotlin.text.StringsKt;

public final class NameQueryPredicate extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function2<MediaItem, String, Boolean> {
   /**
    * Holds no state, so this single instance is shared.
    */
   public static final NameQueryPredicate INSTANCE = new NameQueryPredicate();

   // Case-insensitive match of the folder name against the query.
   @Override
   public Boolean invoke(MediaItem image, String queryString) {
      return StringsKt.contains(image.name, queryString, true);
   }

   public NameQueryPredicate() {
      super(2);
   }
}
