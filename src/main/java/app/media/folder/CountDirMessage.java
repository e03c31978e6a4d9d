package app.media.folder;

import android.database.Cursor;

import app.util.StringHelper;

import n.l.c.j_2;
import n.l.c.o_2;

/**
 * Lazy log line: reads the cursor row count and the counter only when invoked, so both must still
 * be valid then.
 */
public final class CountDirMessage extends j_2 implements n.l.b.a<String> {
    public final Cursor cursor;
    public final o_2 counter;
    public final String path;

    @Override
    public Object invoke() {
        return StringHelper.builder("countDir ").append(this.path).append(" ").append(this.cursor.getCount()).append(" ").append(this.counter.d).toString();
    }

    public CountDirMessage(String path, Cursor cursor, o_2 counter) {
        super(0);
        this.path = path;
        this.cursor = cursor;
        this.counter = counter;
    }
}
