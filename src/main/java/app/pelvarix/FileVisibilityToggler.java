/*
 * Hides or reveals each selected image by renaming its file. Hiding gives the name one leading
 * dot, and revealing strips all leading dots. The selection comes from the fragment's adapter, and
 * each rename goes through the shared rename helper with the SD card URI from settings. After a
 * successful rename, a media-scanner broadcast is sent for the parent folder. As a Callable it
 * returns Unit once the loop finishes, and null when there is no adapter or its item list is null.
 */
package app.pelvarix;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.concurrent.Callable;

import app.common.model.ListItem;
import app.files.FileTypesKt;
import app.media.DetailedMediaItem;
import app.settings.AppSettings;
import app.util.Extensions;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileVisibilityToggler implements Callable<Unit> {
    public final AppCompatActivity activity;
    public final ImagesInDirFragment fragment;
    /**
     * true adds the leading dot, false removes it.
     */
    public final boolean hide;

    public FileVisibilityToggler(AppCompatActivity activity, ImagesInDirFragment fragment, boolean hide) {
        this.activity = activity;
        this.fragment = fragment;
        this.hide = hide;
    }

    @Override
    public final Unit call() {
        ImageAdapter adapter = this.fragment.getAdapter();
        if (adapter != null) {
            Iterable<? extends ListItem> items = adapter.items;
            // A null list yields null instead of Unit.INSTANCE, so callers can tell that nothing ran.
            if (items == null) {
                return null;
            }
            for (ListItem item : items) {
                if (item.isSelected()) {
                    String filePath = ((DetailedMediaItem) item).path;
                    File path = new File(filePath);
                    AppCompatActivity context = this.activity;
                    boolean shouldHide = this.hide;
                    // The SD card URI is re-read from settings for each selected item.
                    String sdCardUri = AppSettings.Companion.getInstance(context).getSdCardUri();
                    Intrinsics.checkNotNullParameter(path, "$this$toggleFileVisibility");
                    Intrinsics.checkNotNullParameter(context, "context");
                    // A path that no longer exists is skipped without error or broadcast.
                    if (path.exists()) {
                        String parent = path.getParent();
                        String name = path.getName();
                        String oldPath = path.getAbsolutePath();
                        // Hiding skips already-hidden files, unhiding skips visible ones
                        if (!shouldHide || !StringsKt.startsWith(name, '.', false)) {
                            if (shouldHide || StringsKt.startsWith(name, '.', false)) {
                                if (shouldHide) {
                                    // The new name is one dot followed by the name with its
                                    // leading dots trimmed, so "a.jpg" becomes ".a.jpg".
                                    StringBuilder builder = new StringBuilder().append('.');
                                    Intrinsics.checkNotNullExpressionValue(name, "filename");
                                    char[] chars = {'.'};
                                    Intrinsics.checkNotNullParameter(name, "$this$trimStart");
                                    Intrinsics.checkNotNullParameter(chars, "chars");
                                    int length = name.length();
                                    int i = 0;
                                    String trimmed;
                                    // Advances to the first character not in chars and keeps the
                                    // rest from there. A name made only of dots trims to an empty
                                    // string, which leaves just ".".
                                    while (true) {
                                        if (i < length) {
                                            if (!ArraysKt.contains(chars, name.charAt(i))) {
                                                CharSequence subSequence = name.subSequence(i, name.length());
                                                trimmed = subSequence.toString();
                                                break;
                                            }
                                            i++;
                                        } else {
                                            trimmed = "";
                                            break;
                                        }
                                    }
                                    builder.append(trimmed);
                                    name = builder.toString();
                                } else {
                                    Intrinsics.checkNotNullExpressionValue(name, "filename");
                                    // Every leading dot is removed when unhiding, so "..a.jpg"
                                    // becomes "a.jpg" and shows.
                                    String substring = StringsKt.trimStart(name, '.');
                                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                    name = substring;
                                }
                                // Joins with "/", so the file stays in its folder and only its
                                // name changes.
                                String newPath = parent + "/" + name;
                                Intrinsics.checkNotNullExpressionValue(oldPath, "oldPath");
                                // Scanning happens only after a successful rename; a failed rename
                                // sends no broadcast and does not stop the loop.
                                if (Extensions.renameFile(FileTypesKt.toFile(oldPath), context, newPath, sdCardUri)) {
                                    Intrinsics.checkNotNullExpressionValue(parent, "path");
                                    Intrinsics.checkNotNullParameter(context, "context");
                                    Intrinsics.checkNotNullParameter(parent, "path");
                                    Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                    Uri uri;
                                    // From Android O on, the scan URI is a FileProvider content
                                    // URI with read permission granted; older versions use a plain
                                    // file URI.
                                    boolean useContentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
                                    if (useContentUri) {
                                        // The authority is the package name plus ".provider". It
                                        // must match a FileProvider whose paths cover the parent
                                        // folder, or getUriForFile throws
                                        // IllegalArgumentException, which ends the loop.
                                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(parent));
                                        Intrinsics.checkNotNullExpressionValue(uri, "FileProvider.getUriForFi\u2026 \".provider\", File(path))");
                                        Intrinsics.checkNotNullExpressionValue(scanIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), "scanIntent.addFlags(Inte\u2026RANT_READ_URI_PERMISSION)");
                                    } else {
                                        uri = Uri.fromFile(new File(parent));
                                        Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(File(path))");
                                    }
                                    // The URI names the parent folder, not the renamed file.
                                    scanIntent.setData(uri);
                                    context.sendBroadcast(scanIntent);
                                }
                            }
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // With no adapter the result is null, the same as the null-list case.
        return null;
    }
}
