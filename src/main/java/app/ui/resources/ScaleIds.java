/*
 * Holds one static final int, a compile-time constant copied into readers.
 */
package app.ui.resources;

public final class ScaleIds {

    public static final int scale_with_alpha = 2130837519;
}
