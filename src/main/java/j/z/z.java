package j.z;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.afollestad.materialcab.attached.AttachedCab;
import com.afollestad.materialcab.attached.AttachedCabKt;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;
import com.alexvasilkov.gestures.internal.UnitsUtils;
import com.bumptech.glide.util.Preconditions;

import java.io.File;
import java.util.Date;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's extension helpers (files, storage access, colours, toasts, schedulers) that the
 * shrinker merged into one class, under the short names its callers use. A member that stood for
 * a library function hands on to the library. An int "mask" argument marks a call that leaves
 * trailing arguments at their defaults, as Kotlin's default-argument calls do.
 */
public final class z {
    private z() {}

    /** Context.getColorCompat(@ColorRes). */
    public static int A(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Fragment.getStringSafe(@StringRes, fallback) with the fallback left at its default (""). */
    public static String A0(Object fragment, int stringRes, String fallback, int mask) {
        return z0(fragment, stringRes, (mask & 2) != 0 ? "" : fallback);
    }

    /** The fragment's string, or the fallback while it is not attached to a context. */
    public static String z0(Object fragment, int stringRes, String fallback) {
        Context context = ((Fragment) fragment).getContext();
        return context == null ? fallback : context.getString(stringRes);
    }

    /** material-dialogs' colorChooser, with the flags the mask names left at their defaults. */
    public static MaterialDialog B(MaterialDialog dialog, int[] colors, int[][] subColors, Integer initialSelection,
                                   boolean waitForPositiveButton, boolean allowCustomArgb, boolean showAlphaSelector,
                                   boolean changeActionButtonsColor, Function2<? super MaterialDialog, ? super Integer, Unit> selection, int mask) {
        return DialogColorChooserExtKt.colorChooser(dialog, colors, (mask & 4) != 0 ? null : subColors,
                (mask & 8) != 0 ? null : initialSelection, (mask & 16) != 0 || waitForPositiveButton,
                (mask & 32) == 0 && allowCustomArgb, (mask & 64) == 0 && showAlphaSelector,
                (mask & 128) == 0 && changeActionButtonsColor, selection);
    }

    /** The colour with its alpha scaled by the factor. */
    public static int c(int color, float factor) {
        int alpha = Math.round(((color >>> 24) & 0xFF) * factor);
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    /** Flowable work on the io scheduler, results on the main thread. */
    public static <T> Flowable<T> d(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Single work on the given scheduler (io by default), results on the main thread. */
    public static <T> Single<T> e(Single<T> single, Scheduler scheduler, int mask) {
        Scheduler on = (mask & 1) != 0 || scheduler == null ? Schedulers.io() : scheduler;
        return single.subscribeOn(on).observeOn(AndroidSchedulers.mainThread());
    }

    /** A timestamp in milliseconds as the device's date and time. */
    public static CharSequence e0(long time) {
        return DateFormat.format("dd MMM yyyy, HH:mm", new Date(time));
    }

    /** TextView.setTextColorRes(@ColorRes). */
    public static void E1(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** AttachedCab.backgroundColor(res, literal) with the colour resource left at its default. */
    public static void f(AttachedCab cab, Integer colorRes, Integer literal, int mask, Object unused) {
        cab.backgroundColor((mask & 1) != 0 ? null : colorRes, literal);
    }

    /** Context.longToast(@StringRes). */
    public static void h1(Context context, int stringRes) {
        Toast.makeText(context, stringRes, Toast.LENGTH_LONG).show();
    }

    /** View.getColorCompat(@ColorRes). */
    public static int i0(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /** Context.toast(message). */
    public static void i1(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** material-dialogs' colour chooser: refreshes the dialog after a colour change (private there). */
    public static void J0(MaterialDialog dialog, boolean valid, Function2 selection) {
        try {
            java.lang.reflect.Method method = DialogColorChooserExtKt.class.getDeclaredMethod(
                    "invalidateFromColorChanged", MaterialDialog.class, boolean.class, Function2.class);
            method.setAccessible(true);
            method.invoke(null, dialog, valid, selection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Context.showErrorToast(throwable, length), the length left at LENGTH_LONG by the mask. */
    public static void K1(Context context, Throwable e, int length, int mask) {
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        Toast.makeText(context, message, (mask & 2) != 0 ? Toast.LENGTH_LONG : length).show();
    }

    /** gesture-views' dp to pixels. */
    public static float N1(Context context, float value) {
        return UnitsUtils.toPixels(context, value);
    }

    /** Deletes the file; a file on a removable card is deleted through the granted document tree. */
    public static boolean O(File file, Context context, String treeUri) {
        if (file.delete() || !file.exists()) {
            return !file.exists();
        }
        DocumentFile document = p0(file, context, treeUri);
        return document != null && document.delete();
    }

    /** Deletes the file (a folder with its content when recursive), as O does. */
    public static boolean P(File file, Context context, String treeUri, boolean recursive) {
        if (recursive && file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    P(child, context, treeUri, true);
                }
            }
        }
        return O(file, context, treeUri);
    }

    /** Whether the storage access framework's document trees are there (Lollipop and later). */
    public static boolean P0(Object any) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The document for the file inside the granted document tree, or null when none covers it. */
    public static DocumentFile p0(File file, Context context, String treeUri) {
        if (treeUri == null || !P0(file)) {
            return null;
        }
        DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(treeUri));
        String path = file.getAbsolutePath();
        String[] parts = path.split("/");
        // The tree is a volume root: walk down from it by name, skipping the volume's own path.
        for (int i = volumeDepth(path); document != null && i < parts.length; i++) {
            document = document.findFile(parts[i]);
        }
        return document;
    }

    private static int volumeDepth(String path) {
        // "/storage/<volume>/..." and "/mnt/media_rw/<volume>/..." hold a removable card.
        String[] parts = path.split("/");
        return parts.length > 2 && ("storage".equals(parts[1]) || "mnt".equals(parts[1])) ? ("mnt".equals(parts[1]) ? 4 : 3) : 1;
    }

    /** Context.queryCursor: the content query, or null when it fails. */
    public static Cursor p1(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** material-cab's AttachedCab.destroy(). */
    public static boolean Q(AttachedCab cab) {
        return AttachedCabKt.destroy(cab);
    }

    /** Whether content addresses are needed to hand files on (Nougat and later). */
    public static boolean Q0(Object any) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Glide's Preconditions.checkNotNull. */
    public static <T> T s(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    /** Whether the folder is hidden: it, or a folder above it, holds ".nomedia" or starts with a dot. */
    public static boolean T(File folder) {
        for (File f = folder; f != null; f = f.getParentFile()) {
            if (f.getName().startsWith(".") || new File(f, ".nomedia").exists()) {
                return true;
            }
        }
        return false;
    }

    /** Renames the file to the new path; on a removable card through the granted document tree. */
    public static boolean w1(File file, Context context, String newPath, String treeUri) {
        File target = new File(newPath);
        if (file.renameTo(target)) {
            return true;
        }
        DocumentFile document = p0(file, context, treeUri);
        return document != null && target.getParent() != null && target.getParent().equals(file.getParent())
                && document.renameTo(target.getName());
    }

    /** Whether the folder directly holds a media file (hidden ones counted when asked). */
    public static boolean X0(File folder, boolean showHidden) {
        File[] files = folder.listFiles();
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
}
