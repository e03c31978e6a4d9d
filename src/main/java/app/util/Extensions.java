package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;

import java.io.File;
import java.util.Date;

import kotlin.jvm.functions.Function2;

/**
 * The app's Java helpers: files and storage access, colours and tints, toasts and strings.
 */
public final class Extensions {
    private Extensions() {
    }

    /** Shows the string, formatted with the arguments, as a short toast. */
    public static void showToast(Activity activity, int stringRes, Object... formatArgs) {
        Toast.makeText(activity, activity.getString(stringRes, formatArgs), Toast.LENGTH_SHORT).show();
    }

    /** Shows the string as a short toast. */
    public static void toast(Context context, int stringRes) {
        Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
    }

    /** Shows the message as a short toast. */
    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the string as a long toast. */
    public static void longToast(Context context, int stringRes) {
        Toast.makeText(context, stringRes, Toast.LENGTH_LONG).show();
    }

    /** Shows the error's message as a long toast. */
    public static void showErrorToast(Context context, Throwable e) {
        // A throwable without a message shows its toString (at least the class name) rather than
        // an empty toast.
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** The fragment's string, or the fallback while it is not attached to a context. */
    public static String getStringSafe(Fragment fragment, int stringRes, String fallback) {
        Context context = fragment.getContext();
        // A detached fragment gets the fallback instead of failing on a null context.
        return context == null ? fallback : context.getString(stringRes);
    }

    /** The colour resource's value for the view. */
    public static int getColorCompat(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** The colour with its alpha scaled by the factor. */
    public static int adjustAlpha(int color, float factor) {
        // Example: alpha 200 with factor 0.5 gives 100, and the RGB bits are kept. Expects a
        // factor from 0 to 1, so the result fits one byte.
        int alpha = Math.round(((color >>> 24) & 0xFF) * factor);
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    /** The drawable tinted with the colour. */
    public static Drawable tint(Drawable drawable, int color) {
        // mutate() gives this drawable its own state, so the tint does not reach other users of
        // the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        // SRC_IN keeps the drawable's shape and paints it in the colour.
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);
        return wrapped;
    }

    /** The drawable tinted with the colour list. */
    public static Drawable tint(Drawable drawable, ColorStateList colors) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    /** Tints the toolbar's menu: item icons in the icon colour, item titles in the text colour. */
    public static void tintMenu(Toolbar toolbar, Menu menu, int iconColor, int textColor) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getIcon() != null) {
                item.setIcon(tint(item.getIcon(), iconColor));
            }
            if (item.getTitle() != null) {
                // The title is rebuilt from plain text, so any earlier spans are replaced by the
                // one colour span.
                SpannableString title = new SpannableString(item.getTitle().toString());
                title.setSpan(new ForegroundColorSpan(textColor), 0, title.length(), 0);
                item.setTitle(title);
            }
            if (item.hasSubMenu()) {
                tintMenu(toolbar, item.getSubMenu(), iconColor, textColor);
            }
        }
    }

    /** material-dialogs' colour chooser: refreshes the dialog after a colour change (private there). */
    public static void invalidateFromColorChanged(MaterialDialog dialog, boolean valid, Function2 selection) {
        try {
            // Throws IllegalStateException if the library renames this private function or changes
            // its parameters.
            java.lang.reflect.Method method = DialogColorChooserExtKt.class.getDeclaredMethod(
                    "invalidateFromColorChanged", MaterialDialog.class, boolean.class, Function2.class);
            method.setAccessible(true);
            // The function is static, so it is invoked with no receiver.
            method.invoke(null, dialog, valid, selection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A timestamp in milliseconds as the device's date and time. */
    public static CharSequence formatDateTime(long time) {
        // Fixed pattern on a 24-hour clock, in the default time zone; month names follow the
        // default locale.
        return DateFormat.format("dd MMM yyyy, HH:mm", new Date(time));
    }

    /** Deletes the file; a file on a removable card is deleted through the granted document tree. */
    public static boolean forceDelete(File file, Context context, String treeUri) {
        // True at once when delete works or the file is already gone. Only a file that still
        // exists after a failed delete goes through the document tree.
        if (file.delete() || !file.exists()) {
            return !file.exists();
        }
        DocumentFile document = getDocumentFile(file, context, treeUri);
        return document != null && document.delete();
    }

    /** Deletes the file (a folder with its content when recursive), as forceDelete does. */
    public static boolean forceDelete(File file, Context context, String treeUri, boolean recursive) {
        // Children are deleted first because a folder deletes only when empty. Their results are
        // not checked; only the folder's own result is returned.
        if (recursive && file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    forceDelete(child, context, treeUri, true);
                }
            }
        }
        return forceDelete(file, context, treeUri);
    }

    /** Whether the storage access framework's document trees are there (Lollipop and later). */
    public static boolean supportsDocumentTrees() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Whether content addresses are needed to hand files on (Nougat and later). */
    public static boolean usesContentUris() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** The document for the file inside the granted document tree, or null when none covers it. */
    public static DocumentFile getDocumentFile(File file, Context context, String treeUri) {
        // Null when no tree was granted, or on platforms without document trees.
        if (treeUri == null || !supportsDocumentTrees()) {
            return null;
        }
        DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(treeUri));
        String path = file.getAbsolutePath();
        String[] parts = path.split("/");
        // The tree is a volume root: walk down from it by name, skipping the volume's own path.
        for (int i = volumeDepth(path); document != null && i < parts.length; i++) {
            // findFile returns null for a missing name, which ends the walk and returns null.
            document = document.findFile(parts[i]);
        }
        return document;
    }

    private static int volumeDepth(String path) {
        // "/storage/<volume>/..." and "/mnt/media_rw/<volume>/..." hold a removable card.
        String[] parts = path.split("/");
        // Example: "/storage/<volume>/DCIM/a.jpg" splits into "", "storage", "<volume>", "DCIM",
        // "a.jpg", so the walk starts at index 3 with "DCIM". Any other path starts at index 1.
        return parts.length > 2 && ("storage".equals(parts[1]) || "mnt".equals(parts[1])) ? ("mnt".equals(parts[1]) ? 4 : 3) : 1;
    }

    /** Renames the file to the new path; on a removable card through the granted document tree. */
    public static boolean renameFile(File file, Context context, String newPath, String treeUri) {
        File target = new File(newPath);
        if (file.renameTo(target)) {
            return true;
        }
        DocumentFile document = getDocumentFile(file, context, treeUri);
        // The tree fallback only renames in place; a target in another folder returns false.
        return document != null && target.getParent() != null && target.getParent().equals(file.getParent())
                && document.renameTo(target.getName());
    }

    /** Whether the folder is hidden: it, or a folder above it, holds ".nomedia" or starts with a dot. */
    public static boolean isMarkedHidden(File folder) {
        // Climbs to the root, so a dot-folder or a .nomedia anywhere above counts. Example:
        // /a/.b/c is hidden.
        for (File f = folder; f != null; f = f.getParentFile()) {
            if (f.getName().startsWith(".") || new File(f, ".nomedia").exists()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the folder directly holds a media file (hidden ones counted when asked). */
    public static boolean containsMediaFile(File folder, boolean showHidden) {
        File[] files = folder.listFiles();
        // listFiles is null for an unreadable path or a non-folder. Only direct children are
        // checked, not subfolders.
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file.isFile() && (showHidden || !file.isHidden()) && app.files.FileTypesKt.isMediaFile(file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    /** The content query, or null when it fails. */
    public static Cursor queryCursor(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            // The caller must close the cursor; query itself may also return null.
            return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
