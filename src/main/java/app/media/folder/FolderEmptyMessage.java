/*
 * Lazily builds the fixed log text "path Images in folder <path> are 0"; the 0 is literal text,
 * not a count.
 */
package app.media.folder;

import app.util.StringHelper;

import kotlin.jvm.internal.Lambda;

public final class FolderEmptyMessage extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final String path;

    @Override
    public Object invoke() {
        return StringHelper.appendToString(StringHelper.builder("path Images in folder "), this.path, " are 0");
    }

    public FolderEmptyMessage(String path) {
        super(0);
        this.path = path;
    }
}
