/*
 * Concrete RecyclerScreenView that RecyclerFragment.createScreens instantiates.
 */
package app.ui.screen;

import app.core.ui.adapter.BaseItem;

public class SimpleRecyclerScreen<T extends BaseItem<?, ?>> extends RecyclerScreenView<T> {
}
