/*
 * Lazily builds a "folderToScan" log line from a path and a name. Each time invoke runs, it also
 * checks whether the name is a media file and whether the folder holds media. The two boolean
 * results are appended back to back with no separator between them.
 */
package app.media.folder;

import android.content.Context;
import android.database.Cursor;

import app.files.FileTypesKt;
import app.resource.ResultCallback;
import app.util.Extensions;
import app.util.StringHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FolderScanLog extends Lambda<Object> implements Function0<Object> {
    public final boolean recursive;
    public final String name;
    public final String path;

    @Override
    public Object invoke() {
        StringBuilder message = StringHelper.builder("folderToScan ");
        message.append(this.path);
        message.append(' ');
        message.append(this.name);
        message.append(' ');
        message.append(FileTypesKt.isMediaFile(this.name));
        message.append(Extensions.containsMediaFile(new File(this.path), this.recursive));
        return message.toString();
    }

    /**
     * Only the path, the name and the recursive flag are stored. The cursor, map, set, context and
     * callback arguments are accepted but not kept.
     */
    public FolderScanLog(String path, String name, Cursor cursor, HashMap map, boolean recursive, Set set, Context context, ResultCallback resultCallback) {
        super(0);
        this.path = path;
        this.name = name;
        this.recursive = recursive;
    }
}
