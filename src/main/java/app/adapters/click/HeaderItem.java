/*
 * Stateless Marker implementation with no fields and only an empty constructor.
 */
package app.adapters.click;

import app.ui.marker.Marker;

public final class HeaderItem implements Marker {
    public HeaderItem() {
    }
}
