package app.theme;

/**
 * Abstract class for all theme elements.
 */
public abstract  class ThemeBase {

    /**
     * Holds no state; subclasses add their own.
     */
    public ThemeBase () {

    }
}
