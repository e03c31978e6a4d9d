/*
 * Deletes one file when invoked, reading the stored SD-card tree uri at that moment, and returns
 * whether Extensions.forceDelete succeeded.
 */
package app.pelvarix;

import android.content.Context;

import java.io.File;

import app.settings.AppSettings;
import app.util.Extensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteFileTask extends Lambda<Boolean> implements Function0<Boolean> {
    public final File file;
    public final Context context;

    public DeleteFileTask(File file, Context context) {
        // Arity zero, matching the Function0 it implements.
        super(0);
        this.file = file;
        this.context = context;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(Extensions.forceDelete(this.file, this.context, AppSettings.Companion.getInstance(this.context).getSdCardUri()));
    }
}
