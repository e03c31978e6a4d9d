package app.media.folder;

import android.database.Cursor;

import app.util.StringHelper;

import n.l.c.j_2;

/**
 * Lazy log line with the cursor's row count; the cursor must stay open until logged.
 */
public final class FolderCountMessage extends j_2 implements n.l.b.a<String> {
    public final Cursor cursor;
    public final String path;

    @Override
    public Object invoke() {
        StringBuilder message = StringHelper.builder("path Images in folder ");
        message.append(this.path);
        message.append(" are ");
        message.append(this.cursor.getCount());
        return message.toString();
    }

    public FolderCountMessage(String path, Cursor cursor) {
        super(0);
        this.path = path;
        this.cursor = cursor;
    }
}
