/*
 * Used as an RxJava map step. Each emitted list of path strings becomes ExcludedFolder items, one
 * per path, in the same order. INSTANCE is stateless and shared.
 */
package app.folders.picker;

import java.util.ArrayList;
import java.util.List;

import app.util.Extensions;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

// Turns the loaded folder paths into a mutable list of excluded folder items
public final class FolderMapper<T, R> implements Function {
    public static final FolderMapper INSTANCE = new FolderMapper<>();

    @Override
    public Object apply(Object o) {
        Iterable results = (List) o;
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
        for (String path : (Iterable<String>) results) {
            destination.add(new ExcludedFolder(path));
        }

        // Returns a new mutable copy of destination.
        return CollectionsKt.toMutableList(destination);
    }
}
