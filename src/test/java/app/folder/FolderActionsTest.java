/*
 * Tests the selection bar's actions on the folder grid: a long press starts a selection, taps add
 * folders, and each bar action is checked through the files on disk, the stored preferences and
 * the tiles text. In that text each line is a folder's name and picture count, with a star after
 * pinned folders. Actions that change the disk or the exclusions wait for a confirming dialog
 * button, pressed through press(). After each completed action the bar is expected to close, which
 * cab() shows by returning null.
 */
package app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.Extensions;
import com.app.imageviewer.Launcher;
import com.app.imageviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The selection bar's actions on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class FolderActionsTest extends MainScreenTest {

    @Test
    public void pinAndUnpin() throws Exception {
        storage("A/a.jpg", "B/b.jpg", "C/c.jpg");
        start();
        longPress("C");
        tap("B");
        // Neither B nor C is pinned yet, so only pin is offered.
        assertFalse(cab().getMenu().findItem(R.id.cab_unpin).isVisible());
        cabAction(R.id.cab_pin);
        assertNull(cab());
        // Pinned folders come first, B before C, then the unpinned A.
        assertEquals("B 1*\nC 1*\nA 1\n", tiles());
        // Pins are stored as absolute paths joined by commas.
        assertEquals(root + "/B," + root + "/C", settings().preferences.getString("pins", ""));

        longPress("C");
        // With only the pinned C selected, pin is hidden and unpin is offered.
        assertFalse(cab().getMenu().findItem(R.id.cab_pin).isVisible());
        cabAction(R.id.cab_unpin);
        // C goes back among the unpinned folders, after A, while B stays pinned first.
        assertEquals("B 1*\nA 1\nC 1\n", tiles());
        assertEquals(root + "/B", settings().preferences.getString("pins", ""));
    }

    @Test
    public void hideThenUnhide() throws Exception {
        storage("A/a.jpg", "B/b.jpg");
        start();
        longPress("B");
        cabAction(R.id.cab_hide);
        press(AlertDialog.BUTTON_POSITIVE);
        // Hiding writes a .nomedia file into the folder, which then drops out of the grid.
        assertTrue(new File(root, "B/.nomedia").exists());
        assertNull(cab());
        assertEquals("A 1\n", tiles());

        // The menu's temporary switch brings hidden folders back into the grid, so B can be
        // selected again.
        shadowOf(activity).clickMenuItem(R.id.temporarily_show_hidden);
        Launcher.settle();
        longPress("B");
        // B is hidden, so hide is not offered, only unhide.
        assertFalse(cab().getMenu().findItem(R.id.cab_hide).isVisible());
        cabAction(R.id.cab_unhide);
        press(AlertDialog.BUTTON_POSITIVE);
        // Unhiding removes the marker and B returns to the grid for good.
        assertFalse(new File(root, "B/.nomedia").exists());
        assertEquals("A 1\nB 1\n", tiles());
    }

    /** A folder that cannot take the marker (here gone from the disk) leaves the others to be hidden. */
    @Test
    public void hidingGoesOnPastAFolderThatCannotBeMarked() throws Exception {
        storage("A/a.jpg", "B/b.jpg");
        start();
        longPress("A");
        tap("B");
        // A is deleted after it was selected, so the marker cannot be written into it.
        assertTrue(new File(root, "A/a.jpg").delete() && new File(root, "A").delete());
        cabAction(R.id.cab_hide);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(new File(root, "B/.nomedia").exists());
        assertNull(cab());
    }

    @Test
    public void excludeAfterConfirmation() throws Exception {
        storage("A/a.jpg", "B/b.jpg", "C/c.jpg");
        // C is already excluded before the screen starts.
        settings().preferences.putString("excluded_folder", root + "/C");
        start();
        longPress("B");
        cabAction(R.id.cab_exclude);
        assertTrue(dialogMessage().contains(root + "/B"));
        // Cancelling leaves the stored exclusions as they were.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(root + "/C", settings().preferences.getString("excluded_folder", ""));
        cabAction(R.id.cab_exclude);
        press(AlertDialog.BUTTON_POSITIVE);
        // The confirmed folder is added after the existing exclusion.
        assertEquals(root + "/C," + root + "/B", settings().preferences.getString("excluded_folder", ""));
        assertNull(cab());
        // B and C are both excluded, so only A remains.
        assertEquals("A 1\n", tiles());
    }

    @Test
    public void renameThroughTheDialog() throws Exception {
        storage("A/a.jpg", "B/b.jpg", "C/c.jpg");
        start();
        longPress("B");
        cabAction(R.id.cab_rename);
        EditText name = dialog().findViewById(R.id.rename_item_name);
        assertEquals("B", name.getText().toString());
        name.setText("C");
        // A name another folder has is refused with a toast, and the dialog stays open with the
        // same field.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.name_taken), ShadowToast.getTextOfLatestToast());
        // A name with a colon is refused as invalid.
        name.setText("x:y");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.invalid_name), ShadowToast.getTextOfLatestToast());
        name.setText("Bee");
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog().isShowing());
        // The picture moves with the renamed folder, and the old folder is gone.
        assertTrue(new File(root, "Bee/b.jpg").exists());
        assertFalse(new File(root, "B").exists());
        assertNull(cab());
        assertEquals("A 1\nBee 1\nC 1\n", tiles());
    }

    @Test
    public void deleteEveryPictureAndVideoAfterConfirmation() throws Exception {
        storage("A/a.jpg", "B/b.jpg", "B/c.mp4", "B/notes.txt", "C/c.jpg");
        start();
        longPress("B");
        tap("C");
        cabAction(R.id.cab_delete);
        // The confirmation counts the selected folders, here 2.
        assertEquals(activity.getString(R.string.multi_delete_confirm, 2), dialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(root, "B/b.jpg").exists());
        assertFalse(new File(root, "B/c.mp4").exists());
        // Only pictures and videos are deleted; the text file stays, so the folder B itself
        // remains on disk.
        assertTrue(new File(root, "B/notes.txt").exists());
        assertFalse(new File(root, "C/c.jpg").exists());
        assertNull(cab());
        // B has no media left and C is gone, so neither shows.
        assertEquals("A 1\n", tiles());
    }

    @Test
    public void propertiesOfOneFolderAndOfSeveral() throws Exception {
        storage("A/a.jpg", "B/b.jpg", "B/c.jpg");
        // b.jpg now holds 1000 bytes and c.jpg stays empty, so B's size is 1000 bytes, shown as a
        // text starting with 1.0.
        java.nio.file.Files.write(new File(root, "B/b.jpg").toPath(), new byte[1000]);
        start();
        longPress("B");
        cabAction(R.id.cab_properties);
        Launcher.settle();
        assertEquals(root + "/B", value(R.id.properties_path));
        assertEquals("2", value(R.id.properties_files_count));
        assertTrue(value(R.id.properties_size), value(R.id.properties_size).startsWith("1.0"));
        // The date shown is the folder's own last-modified time, formatted by
        // Extensions.formatDateTime.
        assertEquals(Extensions.formatDateTime(new File(root, "B").lastModified()).toString(), value(R.id.properties_last_modified));
        press(AlertDialog.BUTTON_POSITIVE);

        longPress("A");
        tap("B");
        cabAction(R.id.cab_properties);
        Launcher.settle();
        // With several folders the dialog counts the folders (2) and all their files (1 + 2 = 3),
        // and hides the single path row.
        assertEquals("2", value(R.id.properties_items_count));
        assertEquals("3", value(R.id.properties_files_count));
        assertEquals(android.view.View.GONE, dialog().findViewById(R.id.properties_path).getVisibility());
    }

    private String value(int row) {
        // Each property row holds its value in a text view with the property_value id.
        return ((TextView) dialog().findViewById(row).findViewById(R.id.property_value)).getText().toString();
    }
}
