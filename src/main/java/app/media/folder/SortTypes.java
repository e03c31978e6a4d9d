package app.media.folder;

/** The sort values under the name some callers use; see {@link ConfigValues}. */
public final class SortTypes extends ConfigValues {
}
