/*
 * Builds a log message only when invoked, chosen by kind: kind 0 reports a Cursor's row count and
 * treats null as 0, while kinds 1 and 2 put different labels in front of a String caller.
 */
package unnamed;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CursorCountMessage extends Lambda<String> implements Function0<String> {
    public final Object caller;
    public final int kind;

    @Override
    public final String invoke() {
        switch (kind) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                Cursor cursor = (Cursor)this.caller;
                return builder.append("cursor2 count is ").append(cursor != null ? cursor.getCount() : 0).toString();
            }
            case 1: {
                // String concatenation turns a null caller into the text null, for example
                // "images1 null".
                return "images1 " + (String)this.caller;
            }
            case 2: {
                return "images11 " + (String)this.caller;
            }
            default: {
                // Unknown kinds throw a NullPointerException.
                throw null;
            }
        }
    }

    public CursorCountMessage(int kind, Object caller) {
        super(0);
        this.kind = kind;
        this.caller = caller;
    }
}
