package app.events;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Filters a list by a query: the first filter keeps the full list in the holder, each query is
 * matched against that list, and the matches go to the callback. A list that is not the last
 * matches given (the screen loaded again meanwhile) becomes the full list. An empty query gives
 * back the full list and ends the search, so the next one starts from the list then shown.
 *
 * @param <T> item type
 */
public final class FolderFilter<T> extends Filter {
	public final ItemHolder<T> holder;
	public final Function1<? super List<T>, Unit> callback;
	public final Function2<? super T, ? super String, ?> predicate;

	public FolderFilter(ItemHolder<T> holder, Function1<? super List<T>, Unit> callback, List<T> items,
			Function2<? super T, ? super String, ?> predicate) {
		this.holder = holder;
		this.callback = callback;
		this.predicate = predicate;
		// Lists are compared with equals, so a new list holding the same items in the same order
		// counts as the shown one and keeps the stored full list.
		if (holder.items == null || !items.equals(holder.shown)) {
			holder.items = new ArrayList<>(items);
		}
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		// A null query is treated like an empty one and matches every item.
		String query = constraint != null ? constraint.toString() : "";
		// This runs on the Filter's worker thread; holder.items is read only once here.
		List<? extends T> all = holder.items != null ? holder.items : new ArrayList<T>();
		ArrayList<T> matches = new ArrayList<>();
		for (T item : all) {
			// Only Boolean.TRUE counts as a match; any other result, null included, drops the
			// item.
			if (query.isEmpty() || Boolean.TRUE.equals(predicate.invoke(item, query))) {
				matches.add(item);
			}
		}
		FilterResults results = new FilterResults();
		results.values = matches;
		results.count = matches.size();
		return results;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence constraint, FilterResults results) {
		if (constraint == null || constraint.length() == 0) {
			// Cleared before shown is set, so the next constructor takes its list as the new full
			// list.
			holder.items = null;
		}
		holder.shown = (List<T>) results.values;
		callback.invoke((List<T>) results.values);
	}
}
