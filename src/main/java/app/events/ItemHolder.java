package app.events;

import java.util.List;

/**
 * Holder of a list of items.
 *
 * @param <T> item type
 */
public final class ItemHolder<T> {

	/**
	 * With the wildcard type, code can read items as T but cannot add any element except null; the
	 * public field may be replaced or left null.
	 */
	public List<? extends T> items;

	/** The last filtered list given to the screen. */
	public List<? extends T> shown;

}
