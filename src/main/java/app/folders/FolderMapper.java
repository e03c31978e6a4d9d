/*
 * Shared stateless function, reached through INSTANCE, that turns a list of path strings into a
 * mutable list holding one FolderItem per path in the same order; an empty list gives an empty
 * list.
 */
package app.folders;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FolderMapper<T, R> implements io.reactivex.functions.Function {
  public static final FolderMapper INSTANCE = new FolderMapper();

  @Override public Object apply(Object obj) {
    List<String> list = (List<String>) obj;
    Intrinsics.checkNotNullParameter(list, "results");
    ArrayList<FolderItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (String it : list) {
      items.add(new FolderItem(it));
    }
    return CollectionsKt.toMutableList(items);
  }
}
