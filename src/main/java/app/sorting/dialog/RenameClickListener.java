/*
 * Click handler for a rename dialog's confirm button that checks the typed name and extension and
 * then renames the file off the click path. onClick rejects an empty name, a forbidden character,
 * a missing source file or a taken target path. Each rejection shows a toast and leaves the dialog
 * open. Otherwise it wraps Extensions.renameFile in a Single, applies the app's schedulers and
 * subscribes. On success it dismisses the dialog and passes the new path to onRenamed, or toasts
 * an error if the rename returned false. A thrown failure shows an error toast.
 */
package app.sorting.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.files.FileTypesKt;
import app.settings.AppSettings;
import app.util.Extensions;
import app.util.ImagesInDirExtensionsKt;

import com.app.imageviewer.R;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFromCallable;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RenameClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;
    public final View dialogView;
    public final String path;
    public final Function1<String, Unit> onRenamed;

    public RenameClickListener(AlertDialog dialog, View view, Activity activity, String path, Function1<String, Unit> onRenamed) {
        this.dialog = dialog;
        this.dialogView = view;
        this.activity = activity;
        this.path = path;
        this.onRenamed = onRenamed;
    }

    @Override
    public final void onClick(View view) {
        EditText nameField = this.dialogView.findViewById(R.id.rename_item_name);
        String name = nameField.getText().toString();
        EditText extensionField = this.dialogView.findViewById(R.id.rename_item_extension);
        String extension = extensionField.getText().toString();
        // Only the name must be non-empty; an empty extension is accepted and only drops the dot
        // below.
        if (name.length() == 0) {
            Extensions.toast(this.activity, R.string.empty_name);
            return;
        }
        // characters that are not allowed in a file name
        char[] invalidChars = {'/', '\n', '\r', '\t', '\0', '`', '?', '*', '\\', '<', '>', '|', '"', ':'};
        // The name and the extension are both checked for these characters.
        boolean isValid = true;
        for (char invalidChar : invalidChars) {
            if (name.indexOf(invalidChar) >= 0 || extension.indexOf(invalidChar) >= 0) {
                isValid = false;
                break;
            }
        }
        if (!isValid) {
            Extensions.toast(this.activity, R.string.invalid_name);
            return;
        }
        String newName = name;
        // Example: name "photo" with extension "jpg" gives "photo.jpg", while an empty extension
        // leaves "photo" with no trailing dot.
        if (extension.length() > 0) {
            newName = name + "." + extension;
        }
        // Checked before the target is built, so a missing source is reported with its full path
        // through the source_file_doesnt_exist template.
        if (!new File(this.path).exists()) {
            Activity activity = this.activity;
            String template = activity.getString(R.string.source_file_doesnt_exist);
            String message = String.format(template, this.path);
            Extensions.toast(activity, message);
            return;
        }
        // The file stays in its folder: if getParentPath returns /sdcard/DCIM and the new name is
        // b.png, the target is /sdcard/DCIM/b.png.
        final String newPath = FileTypesKt.getParentPath(this.path) + "/" + newName;
        Log.e("rename old", newName + " " + newPath);
        // Any existing file at the target stops the rename here, so this path does not overwrite
        // it.
        if (new File(newPath).exists()) {
            Extensions.toast(this.activity, R.string.name_taken);
            return;
        }
        // Runs the rename on whatever thread the single is scheduled on, reading the SD-card tree
        // setting there.
        Callable renameTask = new Callable() {
            @Override
            public final Object call() {
                Thread currentThread = Thread.currentThread();
                Log.e("Observable thread: ", currentThread.getName());
                File file = FileTypesKt.toFile(RenameClickListener.this.path);
                Context context = RenameClickListener.this.dialog.getContext();
                // The settings Uri is passed along with the activity, and the Boolean that
                // renameFile returns becomes the Single's success value.
                return Extensions.renameFile(file, RenameClickListener.this.activity, newPath,
                        AppSettings.Companion.getInstance(context).getUri());
            }
        };
        ObjectHelper.requireNonNull(renameTask, "callable is null");
        SingleFromCallable source = new SingleFromCallable(renameTask);
        // applySchedulers decides which threads the rename and the two consumers run on.
        Single single = ImagesInDirExtensionsKt.applySchedulers(source);
        Consumer onSuccess = new Consumer() {
            @Override
            public final void accept(Object result) {
                // A false result means renameFile reported failure without throwing; the dialog is
                // dismissed in both cases.
                boolean renamed = (Boolean) result;
                Thread currentThread = Thread.currentThread();
                Log.e("tag", currentThread.getName());
                RenameClickListener.this.dialog.dismiss();
                if (renamed) {
                    RenameClickListener.this.onRenamed.invoke(newPath);
                } else {
                    Extensions.toast(RenameClickListener.this.activity, R.string.unknown_error_occurred);
                }
            }
        };
        // Exceptions thrown inside the callable arrive here, and the dialog stays open on this
        // path.
        Consumer onError = new Consumer() {
            @Override
            public void accept(Object obj) {
                Throwable e = (Throwable) obj;
                Extensions.showErrorToast(RenameClickListener.this.activity, e);
                e.printStackTrace();
            }
        };
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        // The Single is cold, so the callable only runs once this subscribe call is made.
        single.subscribe(new ConsumerSingleObserver(onSuccess, onError));
    }
}
