/*
 * Lazily builds a "folderToScan" log line from a path and a name, each followed by a space. For
 * example, path /p and name a.jpg give "folderToScan /p a.jpg ".
 */
package app.media.folder;

import app.util.StringHelper;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FolderNameLog extends Lambda<Object> implements Function0<Object> {
    public final String name;
    public final String path;

    @Override
    public Object invoke() {
        StringBuilder message = StringHelper.builder("folderToScan ");
        message.append(this.path);
        message.append(' ');
        message.append(this.name);
        message.append(' ');
        return message.toString();
    }

    public FolderNameLog(String path, String name) {
        super(0);
        this.path = path;
        this.name = name;
    }
}
