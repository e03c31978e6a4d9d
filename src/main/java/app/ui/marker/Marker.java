package app.ui.marker;

/**
 * Empty marker interface.
 */
public interface Marker {
    /*
     * Empty Marker Interface
     */
}
