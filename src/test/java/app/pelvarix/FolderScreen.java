package app.pelvarix;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.imageviewer.Launcher;
import com.app.imageviewer.R;
import com.app.imageviewer.imageindir.ImageInDirActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the folder screen (and the viewer it opens) as a user would, for the tests. */
public class FolderScreen {
    public final File dir;
    public final ImageInDirActivity activity;

    /** Makes storage/Camera with the files named, then opens it as MainActivity does. */
    public FolderScreen(File storage, String... files) throws IOException {
        dir = new File(storage, "Camera");
        dir.mkdirs();
        for (String name : files) {
            // Names may carry a folder part, as "sub/x.jpg"; createNewFile throws unless the
            // parent exists, so the folder is made first.
            new File(dir, name).getParentFile().mkdirs();
            new File(dir, name).createNewFile();
        }
        Launcher.prepare(storage);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageInDirActivity.class)
                .putExtra("param:dir", dir.getPath()).putExtra("image-name", "Camera").putExtra("image-count", 3);
        activity = Robolectric.buildActivity(ImageInDirActivity.class, intent).setup().get();
        // setup() returns with the activity resumed, but the folder is read in the background, so
        // the list may be empty until the fragment reports loaded.
        waitFor(() -> fragment().loaded);
    }

    public ImagesInDirFragment fragment() {
        return (ImagesInDirFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    public View tile(int position) {
        // This is a child index, not an adapter position; the two agree only while the first item
        // sits at the top and every tile is laid out.
        return list().getChildAt(position);
    }

    /** The name line of each tile on screen (bound even where it is hidden). */
    public List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            names.add(((TextView) list().getChildAt(i).findViewById(R.id.line_one)).getText().toString());
        }
        return names;
    }

    public String title() {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    /** The selection bar's title, "selected/total", or null when no selection bar shows. */
    public String selectionTitle() {
        View cab = activity.findViewById(R.id.cab_stub);
        // Anything under this id that is not a shown Toolbar counts as no selection bar.
        return cab instanceof Toolbar && cab.isShown() ? String.valueOf(((Toolbar) cab).getTitle()) : null;
    }

    public void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** Long-presses the tile, then picks the selection bar's action. */
    public void select(int position, int action) {
        tile(position).performLongClick();
        cab(action);
    }

    public void cab(int action) {
        ((Toolbar) activity.findViewById(R.id.cab_stub)).getMenu().performIdentifierAction(action, 0);
        idle();
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    public SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /** The next activity the app started, waiting for ones started from a background thread. */
    public Intent started() {
        // An array is used because the lambda cannot assign a local. Each getNextStartedActivity
        // call takes the intent off the queue, so the one found is kept. The result is null if
        // nothing started within the wait.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets another app handle the action for the MIME type. */
    public static void handledByAnotherApp(String action, String type) throws IntentFilter.MalformedMimeTypeException {
        ComponentName other = new ComponentName("other.app", "other.app.Handler");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents given to startActivity match only filters with the default category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(type);
        pm.addIntentFilterForActivity(other, filter);
    }

    /** Runs the main thread's due work and its next frames (layout after a change). */
    public static void idle() {
        // Advances the main looper's clock by 50 ms and runs everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** Runs the main thread until the condition holds (background work delivers), for at most 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 250 rounds with a 20 ms sleep make about 5 s of real time. If the condition never holds
        // it simply returns, and the caller's assertion reports the failure.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        // One more round finishes layout for the change that met the condition.
        idle();
    }
}
