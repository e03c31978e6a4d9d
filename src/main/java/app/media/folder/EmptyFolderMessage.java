/*
 * Lazily builds the fixed log text "path Images in folder <path> are 0"; nothing is counted,
 * because the 0 is literal text.
 */
package app.media.folder;

import app.util.StringHelper;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EmptyFolderMessage extends Lambda<Object> implements Function0<Object> {
    public final String path;

    @Override
    public Object invoke() {
        return StringHelper.appendToString(StringHelper.builder("path Images in folder "), this.path, " are 0");
    }

    public EmptyFolderMessage(String path) {
        super(0);
        this.path = path;
    }
}
