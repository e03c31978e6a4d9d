/*
 * Composite adapter of marker items; subclasses register delegate adapters on it.
 */
package app.drawer;

import app.core.ui.adapter.CompositeAdapter;
import app.ui.marker.Marker;

public class ItemAdapterBase extends CompositeAdapter<Marker> {}
