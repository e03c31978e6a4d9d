package app.pelvarix;

import app.media.DetailedMediaItem;
import n.l.b.p_2;
import n.l.c.i_2;
import n.l.c.j_2;
import n.p.c;

/**
 * Stateless, so the single shared INSTANCE is reused by every filter.
 */
public final class QueryMatcher extends j_2 implements p_2<DetailedMediaItem, String, Boolean> {
    public static final QueryMatcher INSTANCE = new QueryMatcher();

    public QueryMatcher() {
        super(2);
    }

    @Override
    public Boolean a(DetailedMediaItem image, String queryString) {
        i_2.e(image, "image");
        i_2.e(queryString, "queryString");
        // The match ignores case, so "IMG" matches "img_01.jpg".
        return c.b(image.name, queryString, true);
    }
}
