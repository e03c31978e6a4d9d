/*
 * Tests three rules behind the main screen's contextual-bar actions. Each test builds a storage
 * tree through the shared helpers and starts the screen. It then long-presses a folder tile to
 * open the bar, taps an action and checks the preference, the tiles, the toast or the disk. The
 * pin test checks that unpinning removes only the exact path. The rename test checks that the
 * storage root is refused. The delete test registers a media store that also reports one path that
 * cannot be deleted.
 */
package app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.app.imageviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import mediastore.MediaStoreProvider;

/** The rules the main screen's actions rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class FolderRulesTest extends MainScreenTest {

    @Test
    public void unpinningAFolderKeepsThePinOfOneWhosePathStartsTheSame() throws Exception {
        // Cam's path is a prefix of Cam2's, so removing a pin by prefix match would take Cam2's
        // pin too.
        storage("Cam/a.jpg", "Cam2/b.jpg", "Dogs/c.jpg");
        start();
        longPress("Cam2");
        cabAction(R.id.cab_pin);
        longPress("Cam");
        cabAction(R.id.cab_pin);
        // Pins are stored as one comma-joined string of full paths, in pinning order: Cam2 first,
        // then Cam.
        assertEquals(root + "/Cam2," + root + "/Cam", settings().preferences.getString("pins", ""));
        assertEquals("Cam 1*\nCam2 1*\nDogs 1\n", tiles());
        // The unpin must match Cam's path exactly and keep Cam2, whose path starts with it.
        longPress("Cam");
        cabAction(R.id.cab_unpin);
        assertEquals(root + "/Cam2", settings().preferences.getString("pins", ""));
        // With Cam unpinned, Cam2 is the only pinned tile and moves ahead of Cam, so pinned tiles
        // come before unpinned ones.
        assertEquals("Cam2 1*\nCam 1\nDogs 1\n", tiles());
    }

    @Test
    public void theStorageRootIsNotRenamed() throws Exception {
        storage("top.jpg", "A/a.jpg");
        // Pointing external storage at the temporary folder makes it the root, whose tile shows
        // its name "storage".
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        start();
        longPress("storage");
        cabAction(R.id.cab_rename);
        assertEquals(activity.getString(R.string.rename_folder_root), ShadowToast.getTextOfLatestToast());
        // Either no dialog was ever made or the latest one is not showing; both mean no rename
        // dialog was offered.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(root.exists());
    }

    /** The media store with one more file that cannot be deleted (a folder that holds a file). */
    public static class StuckFileStore extends MediaStoreProvider {
        /**
         * Static because Robolectric creates the provider from its class; the test sets the path
         * before registering it.
         */
        static File stuck;

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Cursor cursor = super.query(uri, projection, selection, args, order);
            // Only queries for the single "_data" column (file paths) get the extra row; every
            // other query passes through unchanged.
            if (projection == null || projection.length != 1 || !"_data".equals(projection[0])) {
                return cursor;
            }
            // The rows are copied into a MatrixCursor so one more row can be appended, and the
            // source cursor is closed once copied.
            MatrixCursor out = new MatrixCursor(projection);
            while (cursor.moveToNext()) {
                out.addRow(new Object[]{cursor.getString(0)});
            }
            cursor.close();
            out.addRow(new Object[]{stuck.getPath()});
            return out;
        }
    }

    @Test
    public void aFileThatCannotBeDeletedIsReportedAndTheRestGoes() throws Exception {
        // "B/stuck.jpg/inside.txt" makes stuck.jpg a folder holding a file, because storage()
        // creates parent folders first.
        storage("A/a.jpg", "B/b.jpg", "B/c.jpg", "B/stuck.jpg/inside.txt");
        StuckFileStore.stuck = new File(root, "B/stuck.jpg");
        // Registered before start() so the screen's queries reach this store and not the default
        // one.
        Robolectric.setupContentProvider(StuckFileStore.class, MediaStoreProvider.AUTHORITY);
        start();
        longPress("B");
        cabAction(R.id.cab_delete);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.selected_file_deletion_failed), ShadowToast.getTextOfLatestToast());
        // The failure on one path does not stop the rest of B's files from being deleted.
        assertFalse(new File(root, "B/b.jpg").exists());
        assertFalse(new File(root, "B/c.jpg").exists());
        // The contextual bar stays open after a partly failed delete.
        assertNotNull(cab());
    }
}
