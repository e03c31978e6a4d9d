package app.util;

/**
 * The string building steps that the log messages share.
 */
public final class StringHelper {
    private StringHelper() {}

    /** A builder that starts with the text. */
    public static StringBuilder builder(String start) {
        return new StringBuilder().append(start);
    }

    /** Appends both texts to the builder and returns the whole text. */
    public static String appendToString(StringBuilder builder, String first, String second) {
        // Changes the passed builder as well as returning its text.
        return builder.append(first).append(second).toString();
    }

    /**
     * A null argument comes out as the text "null", by Java string concatenation.
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
