/*
 * Holds what the main-screen tests share. storage builds a file tree in a temporary folder and
 * hands it to Launcher.prepare, then start launches MainActivity. The other helpers find and drive
 * views: tiles, the contextual bar, dialog buttons. storage sets root and start sets activity, so
 * tests call them in that order before any view helper. Each helper that acts calls
 * Launcher.settle afterwards, so assertions see the result of posted work.
 */
package app.folder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.imageviewer.Launcher;
import com.app.imageviewer.MainActivity;
import com.app.imageviewer.R;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import app.settings.AppSettings;

/** What the main screen's tests share: a storage tree, the started screen and its tiles. */
public abstract class MainScreenTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    protected File root;
    protected MainActivity activity;

    /** Makes the storage with the given files (a path ending in "/" makes a folder). */
    protected void storage(String... paths) throws IOException {
        // TemporaryFolder.newFolder throws if the folder already exists, so storage can run only
        // once per test.
        root = tmp.newFolder("storage");
        for (String path : paths) {
            File file = new File(root, path);
            // A path ending in "/" becomes an empty folder, for example "Empty/".
            if (path.endsWith("/")) {
                file.mkdirs();
            } else {
                // For a file, the parent folders are made first, then an empty file.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
        }
        // Called after every file exists, so prepare sees the whole tree.
        Launcher.prepare(root);
    }

    protected AppSettings settings() {
        // Returns the app-wide settings instance, so a value the screen wrote, such as "pins", can
        // be read back.
        return AppSettings.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    protected MainActivity start() {
        // setup() drives the activity through its lifecycle until it is visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Launcher.settle();
        return activity;
    }

    protected ImagesFragment fragment() {
        return (ImagesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected RecyclerView list() {
        return activity.findViewById(R.id.container).findViewById(R.id.recyclerView);
    }

    /** The tiles as "name count" lines, pinned ones marked with a "*", selected ones with a "+". */
    protected String tiles() {
        StringBuilder out = new StringBuilder();
        RecyclerView list = list();
        // Only the list's attached child views are read, in their on-screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            // line_one holds the folder name and line_three the count, for example "Cam 1".
            out.append(((TextView) tile.findViewById(R.id.line_one)).getText()).append(' ')
                    .append(((TextView) tile.findViewById(R.id.line_three)).getText());
            if (tile.findViewById(R.id.pin).getVisibility() == View.VISIBLE) out.append('*');
            if (tile.findViewById(R.id.check).getVisibility() == View.VISIBLE) out.append('+');
            out.append('\n');
        }
        return out.toString();
    }

    /** The contextual bar: the toolbar material-cab puts in place of the stub. */
    protected Toolbar cab() {
        // The contextual bar is looked for among the siblings of the main toolbar, inside the same
        // parent.
        ViewGroup bars = (ViewGroup) activity.findViewById(R.id.toolbar).getParent();
        for (int i = 0; i < bars.getChildCount(); i++) {
            View bar = bars.getChildAt(i);
            // The first Toolbar other than the main one is the bar. If it is not shown, null is
            // returned, so null means no selection mode.
            if (bar instanceof Toolbar && bar.getId() != R.id.toolbar) {
                return bar.isShown() ? (Toolbar) bar : null;
            }
        }
        return null;
    }

    /** Taps the contextual bar's menu item, which must be showing. */
    protected void cabAction(int id) {
        // Fails with the item's title when it is hidden, so a test cannot trigger an action a user
        // would not see.
        if (!cab().getMenu().findItem(id).isVisible()) {
            throw new AssertionError("Not offered: " + cab().getMenu().findItem(id).getTitle());
        }
        // Triggers the menu item as a tap on it would.
        cab().getMenu().performIdentifierAction(id, 0);
        Launcher.settle();
    }

    /** Taps the bar's navigation button: home, or the contextual bar's close. */
    protected void clickNavigation(ViewGroup bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Clicks every ImageButton child of the bar; the navigation button is one of them.
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        Launcher.settle();
    }

    protected AlertDialog dialog() {
        // Cast to the appcompat AlertDialog; a dialog of another class would fail here.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected void press(int button) {
        dialog().getButton(button).performClick();
        Launcher.settle();
    }

    protected String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected void longPress(String name) {
        tile(name).performLongClick();
        Launcher.settle();
    }

    protected void tap(String name) {
        tile(name).performClick();
        Launcher.settle();
    }

    protected View tile(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            // contentEquals compares with the view's CharSequence whatever its type. The first
            // matching tile wins, and the failure lists all tiles.
            if (name.contentEquals(((TextView) tile.findViewById(R.id.line_one)).getText())) {
                return tile;
            }
        }
        throw new AssertionError("No tile " + name + " in\n" + tiles());
    }
}
