/*
 * Lazily formats a "countDir" log line from a folder path, a cursor's row count and a shared
 * counter, all read when invoke runs. For example, path /p with 4 rows and counter 0 gives
 * "countDir /p 4 0".
 */
package app.media.folder;

import android.database.Cursor;

import app.util.StringHelper;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;

public final class CountDirMessage extends Lambda<Object> implements Function0<Object> {
    public final Cursor cursor;
    public final Ref.IntRef counter;
    public final String path;

    @Override
    public Object invoke() {
        return StringHelper.builder("countDir ").append(this.path).append(" ").append(this.cursor.getCount()).append(" ").append(this.counter.element).toString();
    }

    public CountDirMessage(String path, Cursor cursor, Ref.IntRef counter) {
        super(0);
        this.path = path;
        this.cursor = cursor;
        this.counter = counter;
    }
}
