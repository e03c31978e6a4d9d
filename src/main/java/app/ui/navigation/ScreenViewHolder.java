/*
 * Abstract base type for adapter screens whose adapter is an ItemAdapterBase; the navigation
 * fragment casts its first slot to this type.
 */
package app.ui.navigation;

import app.drawer.ItemAdapterBase;
import app.ui.screen.AdapterScreen;

public abstract class ScreenViewHolder<T extends ItemAdapterBase> extends AdapterScreen<T> {
}
