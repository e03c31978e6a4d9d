/*
 * Filter predicate that matches names case-insensitively. It is true when the item's name contains
 * the query anywhere, so "BEACH" matches "beach_01.jpg" and an empty query matches every item. It
 * keeps no state, so one shared INSTANCE serves all filters.
 */
package app.pelvarix;

import app.media.DetailedMediaItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class QueryMatcher extends Lambda<Boolean> implements Function2<DetailedMediaItem, String, Boolean> {
    public static final QueryMatcher INSTANCE = new QueryMatcher();

    public QueryMatcher() {
        super(2);
    }

    @Override
    public Boolean invoke(DetailedMediaItem image, String queryString) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(queryString, "queryString");
        return StringsKt.contains(image.name, queryString, true);
    }
}
