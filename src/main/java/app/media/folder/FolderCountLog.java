/*
 * Lazily builds a log line from a folder path and the number of rows in a cursor. For example, a
 * 12-row cursor for /p gives "path Images in folder /p are 12".
 */
package app.media.folder;

import android.database.Cursor;

import app.util.StringHelper;

import kotlin.jvm.internal.Lambda;

public final class FolderCountLog extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final Cursor cursor;
    public final String path;

    @Override
    public Object invoke() {
        StringBuilder message = StringHelper.builder("path Images in folder ");
        message.append(this.path);
        message.append(" are ");
        // The count comes from the cursor when invoke runs, not when this object is constructed.
        message.append(this.cursor.getCount());
        return message.toString();
    }

    public FolderCountLog(String path, Cursor cursor) {
        super(0);
        this.path = path;
        this.cursor = cursor;
    }
}
