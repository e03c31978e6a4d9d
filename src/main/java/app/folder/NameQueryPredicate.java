package app.folder;

import app.media.MediaItem;

/**
 * Filter predicate shared through INSTANCE; it keeps no state.
 */
public final class NameQueryPredicate extends n.l.c.j_2 implements n.l.b.p_2<MediaItem, String, Boolean> {
   public static final NameQueryPredicate INSTANCE = new NameQueryPredicate();

   // Case-insensitive match of the folder name against the query.
   @Override
   public Object a(Object imageArg, Object queryArg) {
      MediaItem image = (MediaItem) imageArg;
      String queryString = (String) queryArg;
      // The final true turns on case-insensitive matching.
      return n.p.c.b(image.name, queryString, true);
   }

   public NameQueryPredicate() {
      super(2);
   }
}
