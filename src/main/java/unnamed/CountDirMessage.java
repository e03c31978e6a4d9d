/*
 * Builds a log message on demand, chosen by kind: kind 0 expects a Cursor and reports its row
 * count, and kind 1 expects a HashMap and reports its entry count.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountDirMessage extends Lambda<String> implements Function0<String> {
    public final Object caller;
    public final int kind;

    @Override
    public final String invoke() {
        switch (kind) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                Cursor cursor = (Cursor)this.caller;
                // A null cursor counts as 0, giving "folderToScan count is 0".
                return builder.append("folderToScan count is ").append(cursor != null ? cursor.getCount() : 0).toString();
            }
            case 1: {
                return "countDir " + ((HashMap)this.caller).size();
            }
            default: {
                // Any other kind throws a NullPointerException, because throwing null does.
                throw null;
            }
        }
    }

    public CountDirMessage(int kind, Object caller) {
        super(0);
        this.kind = kind;
        this.caller = caller;
    }
}
