/*
 * Tests the folder screen of one directory through the FolderScreen helper, acting as a user would
 * and checking what is shown and what changed on disk. Each test gets a fresh storage folder,
 * opens a screen either through open() or with its own file list, then uses menus, long-presses,
 * selection-bar actions and dialog buttons. Work the screen finishes later is awaited with
 * waitFor, which polls a condition while running the main looper for up to 250 rounds, and idle()
 * runs one 50 ms step of the main looper. The tall screen qualifier lets every tile be laid out,
 * which tile(position) and names() need because they read the RecyclerView's children.
 */
package app.pelvarix;

import static app.pelvarix.FolderScreen.dialog;
import static app.pelvarix.FolderScreen.ok;
import static app.pelvarix.FolderScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.app.imageviewer.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/** One folder's pictures (ImageInDirActivity with ImagesInDirFragment), driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class ImagesInDirFragmentTest {
    /**
     * JUnit creates a new temporary directory for each test and deletes it afterwards, so no test
     * sees another test's files.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File storage;
    /**
     * Set by open() or directly by a test, and used by the helper methods below, so a test must
     * open a screen before calling them.
     */
    private FolderScreen screen;

    @Before
    public void setUp() throws IOException {
        storage = tmp.newFolder("storage");
    }

    private FolderScreen open() throws IOException {
        // Five entries: three visible media files, one hidden by its leading dot, and one inside
        // the sub folder. Only a.jpg, b.png and v.mp4 appear in the grid, and most assertions
        // depend on that.
        return screen = new FolderScreen(storage, "b.png", "a.jpg", "v.mp4", ".h.jpg", "sub/x.jpg");
    }

    private String files() {
        // File.list() gives no fixed order and includes hidden files and folders, so sorting makes
        // the string stable. For example, right after open() it is "[.h.jpg, a.jpg, b.png, sub,
        // v.mp4]", because '.' sorts before letters.
        String[] names = screen.dir.list();
        Arrays.sort(names);
        return Arrays.toString(names);
    }

    private boolean shown(int position, int viewId) {
        // Only VISIBLE counts as shown. INVISIBLE and GONE both give false.
        return screen.tile(position).findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    private String menuShowing(int id) {
        // Returned as a string so assertEquals compares plain text. An id that is not in the
        // toolbar menu makes findItem return null, and the call then throws.
        return String.valueOf(((Toolbar) screen.activity.findViewById(R.id.toolbar)).getMenu().findItem(id).isVisible());
    }

    @Test
    public void showsTheFoldersPicturesAndVideosInAGridUnderItsName() throws IOException {
        open();
        // The title is the folder name followed by the count of shown items.
        assertEquals("Camera(3)", screen.title());
        // The hidden .h.jpg and the sub folder are left out, and the rest are ordered by name.
        assertEquals("[a.jpg, b.png, v.mp4]", screen.names().toString());
        assertEquals(4, ((GridLayoutManager) screen.list().getLayoutManager()).getSpanCount());
        // In grid mode the name line is bound but hidden, which is why names() can still read it.
        assertFalse(shown(0, R.id.line_one));
        assertFalse(shown(1, R.id.video_icon));
        assertTrue(shown(2, R.id.video_icon));
    }

    @Test
    public void searchShowsTheNamesThatMatch() throws IOException {
        open();
        android.view.MenuItem search = ((Toolbar) screen.activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("B", false);
        // The filter is applied later, so the test waits for the list to shrink. The query "B"
        // matches b.png even though the case differs.
        waitFor(() -> screen.list().getChildCount() == 1);
        assertEquals("[b.png]", screen.names().toString());
        // Deletes while the search is still active. The title and list must both drop to two
        // before the search is closed.
        screen.select(0, R.id.cab_delete);
        ok();
        waitFor(() -> "Camera(2)".equals(screen.title()) && screen.list().getChildCount() == 2);
        assertEquals("Camera(2)", screen.title());
        search.collapseActionView();
        com.app.imageviewer.Launcher.settle();
        // Closing the search brings back the unfiltered list, now without b.png.
        assertEquals("[a.jpg, v.mp4]", screen.names().toString());
    }

    @Test
    public void viewsAsAListWithNameLinesAndBackAsAGrid() throws IOException {
        open();
        screen.menu(R.id.menu_view_as_list);
        assertTrue(screen.list().getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(shown(0, R.id.line_one));
        // List rows show the file's full path on their fourth line.
        assertEquals(new File(screen.dir, "a.jpg").getPath(), ((TextView) screen.tile(0).findViewById(R.id.line_four)).getText().toString());
        // The column controls apply only to the grid, so they are hidden in list mode.
        assertEquals("false", menuShowing(R.id.increase_column));
        screen.menu(R.id.menu_view_as_grid);
        assertTrue(screen.list().getLayoutManager() instanceof GridLayoutManager);
        assertFalse(shown(0, R.id.line_one));
        assertEquals("true", menuShowing(R.id.increase_column));
    }

    @Test
    public void moreOrFewerColumns() throws IOException {
        open();
        // With no column count stored yet, more goes on from the four shown.
        screen.menu(R.id.increase_column);
        // Starts from 4 and goes up to 5.
        assertEquals(5, ((GridLayoutManager) screen.list().getLayoutManager()).getSpanCount());
        screen.menu(R.id.decrease_column);
        screen.menu(R.id.decrease_column);
        // Two decreases go from 5 to 4 to 3.
        assertEquals(3, ((GridLayoutManager) screen.list().getLayoutManager()).getSpanCount());
        screen.menu(R.id.increase_column);
        screen.menu(R.id.increase_column);
        assertEquals(5, ((GridLayoutManager) screen.list().getLayoutManager()).getSpanCount());
        // Two increases go from 3 to 4 to 5, and the value is stored under "images_in_dir". The
        // default of 0 makes an unstored value fail the check.
        assertEquals(5, screen.settings().getInt("images_in_dir", 0));
    }

    @Test
    public void sortsByTheChosenOrder() throws IOException {
        open();
        screen.menu(R.id.menu_sort_by);
        ((RadioButton) dialog().findViewById(R.id.sorting_dialog_radio_name)).setChecked(true);
        ((RadioButton) dialog().findViewById(R.id.sorting_dialog_radio_descending)).setChecked(true);
        ok();
        // The dialog's choice applies once OK is pressed. The list is reordered later, so the test
        // waits for the descending name order.
        waitFor(() -> screen.names().toString().equals("[v.mp4, b.png, a.jpg]"));
        assertEquals("[v.mp4, b.png, a.jpg]", screen.names().toString());
    }

    @Test
    public void temporarilyShowsHiddenFilesUntilStopped() throws IOException {
        open();
        screen.menu(R.id.temporarily_show_hidden);
        waitFor(() -> screen.list().getChildCount() == 4);
        // The hidden file comes first because '.' sorts before letters.
        assertEquals("[.h.jpg, a.jpg, b.png, v.mp4]", screen.names().toString());
        screen.menu(R.id.stop_showing_hidden);
        waitFor(() -> screen.list().getChildCount() == 3);
        assertEquals("[a.jpg, b.png, v.mp4]", screen.names().toString());
    }

    @Test
    public void settingsChangedElsewhereApplyWhileOpen() throws IOException {
        open();
        // commit() writes at once. The screen reacts to the change, and idle() gives it time to
        // rebind the tiles.
        screen.settings().edit().putBoolean("show_file_name", true).commit();
        FolderScreen.idle();
        assertTrue(shown(0, R.id.line_one));
        screen.settings().edit().putInt("images_in_dir_sort", 12).commit();
        // Only the resulting order is checked: v.mp4 first, the same descending order the sort
        // dialog produced.
        waitFor(() -> screen.names().get(0).equals("v.mp4"));
        assertEquals("[v.mp4, b.png, a.jpg]", screen.names().toString());
        screen.settings().edit().putBoolean("show_hidden", true).commit();
        waitFor(() -> screen.list().getChildCount() == 4);
        // In the descending order, .h.jpg comes last because '.' sorts lowest.
        assertEquals("[v.mp4, b.png, a.jpg, .h.jpg]", screen.names().toString());
    }

    @Test
    public void selectsByLongPressTapAndSelectAllUntilBack() throws IOException {
        open();
        // A long-press starts the selection with one of the three items.
        screen.tile(0).performLongClick();
        assertEquals("1/3", screen.selectionTitle());
        // Once a selection is active, a tap toggles that tile instead of opening it.
        screen.tile(2).performClick();
        FolderScreen.idle();
        assertEquals("2/3", screen.selectionTitle());
        assertTrue(shown(2, R.id.check));
        screen.tile(2).performClick();
        assertEquals("1/3", screen.selectionTitle());
        screen.cab(R.id.cab_select_all);
        assertEquals("3/3", screen.selectionTitle());
        // Back ends the selection and clears the checks, and the activity stays open.
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        FolderScreen.idle();
        assertNull(screen.selectionTitle());
        assertFalse(shown(0, R.id.check));
        assertFalse(screen.activity.isFinishing());
    }

    @Test
    public void dragSelectsARangeAlsoAfterTheViewChanged() throws IOException {
        open();
        // Switches to list mode first, so the drag has to hit the rows of the new layout.
        screen.menu(R.id.menu_view_as_list);
        screen.tile(0).performLongClick();
        View last = screen.tile(2);
        long now = android.os.SystemClock.uptimeMillis();
        // The x position lies inside the last row. The drag starts at y=5, in the first row, and
        // ends in the last row.
        float x = last.getX() + 5;
        screen.list().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        screen.list().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, x, last.getY() + 5, 0));
        screen.list().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, x, last.getY() + 5, 0));
        FolderScreen.idle();
        assertEquals("3/3", screen.selectionTitle());
        // The middle row is selected by the range as well, not only the two ends.
        assertTrue(shown(1, R.id.check));
    }

    @Test
    public void deletesAfterConfirmation() throws IOException {
        open();
        screen.select(0, R.id.cab_delete);
        // The confirmation names the full path of the picture.
        assertEquals("Delete " + new File(screen.dir, "a.jpg").getPath() + "?", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        ok();
        waitFor(() -> screen.list().getChildCount() == 2);
        assertEquals("[b.png, v.mp4]", screen.names().toString());
        // Only a.jpg is gone from disk. The hidden file and the sub folder are left as they were.
        assertEquals("[.h.jpg, b.png, sub, v.mp4]", files());
        assertEquals("Camera(2)", screen.title());
        assertNull(screen.selectionTitle());
    }

    @Test
    public void hidesAndUnhidesWithALeadingDotAfterConfirmation() throws IOException {
        open();
        screen.select(0, R.id.cab_hide);
        assertEquals("Hide " + new File(screen.dir, "a.jpg").getPath() + "?", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        ok();
        waitFor(() -> screen.list().getChildCount() == 2);
        // Hiding renames a.jpg to .a.jpg.
        assertEquals("[.a.jpg, .h.jpg, b.png, sub, v.mp4]", files());
        screen.menu(R.id.temporarily_show_hidden);
        waitFor(() -> screen.list().getChildCount() == 4);
        // With hidden files shown, the list is [.a.jpg, .h.jpg, b.png, v.mp4], so position 1 is
        // .h.jpg.
        screen.select(1, R.id.cab_unhide);
        assertEquals("Unhide " + new File(screen.dir, ".h.jpg").getPath() + "?", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        ok();
        waitFor(() -> screen.names().contains("h.jpg"));
        // Unhiding drops the leading dot from .h.jpg. The .a.jpg file stays hidden.
        assertEquals("[.a.jpg, b.png, h.jpg, sub, v.mp4]", files());
    }

    @Test
    public void renamesThroughItsDialog() throws IOException {
        open();
        screen.select(1, R.id.cab_rename);
        // The name field holds only "b". The extension is in its own field (see
        // rename_item_extension below).
        assertEquals("b", ((EditText) dialog().findViewById(R.id.rename_item_name)).getText().toString());
        ((EditText) dialog().findViewById(R.id.rename_item_name)).setText("c");
        ok();
        waitFor(() -> screen.names().contains("c.png"));
        assertEquals("[a.jpg, c.png, v.mp4]", screen.names().toString());
        // Only the name part changed, so b.png became c.png.
        assertEquals("[.h.jpg, a.jpg, c.png, sub, v.mp4]", files());
        assertNull(screen.selectionTitle());
    }

    @Test
    public void renameOnACardWithoutAccessAsksForItsFolderAndKeepsTheGrant() throws IOException {
        open();
        // A folder the app cannot write (here one that went away, since tests may run as root).
        assertTrue(screen.dir.renameTo(new File(storage, "Gone")));
        screen.select(0, R.id.cab_rename);
        // Because the folder cannot be written, a permission dialog is shown instead of the rename
        // dialog.
        assertEquals("Write permission required", ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        ok();
        // OK asks for a document tree through the started intent. started() waits for that intent.
        Intent request = screen.started();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/1234-5678%3A");
        // Sends back a granted tree as if the system picker returned it.
        shadowOf(screen.activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(tree));
        // The granted tree is stored under "uri".
        assertEquals(tree.toString(), screen.settings().getString("uri", null));
    }

    @Test
    public void showsPropertiesOfOneOrSeveral() throws IOException {
        open();
        screen.select(1, R.id.cab_properties);
        // For one item the properties show its path.
        assertEquals(new File(screen.dir, "b.png").getPath(), ((TextView) dialog().findViewById(R.id.properties_path).findViewById(R.id.property_value)).getText().toString());
        dialog().dismiss();
        screen.cab(R.id.cab_select_all);
        screen.cab(R.id.cab_properties);
        // For several items the properties show how many there are.
        assertEquals("3", ((TextView) dialog().findViewById(R.id.properties_items_count).findViewById(R.id.property_value)).getText().toString());
    }

    @Test
    public void setsAPictureAsThroughAnotherApp() throws Exception {
        open();
        // Without a matching handler the set-as request would find no target app.
        FolderScreen.handledByAnotherApp(Intent.ACTION_ATTACH_DATA, "image/*");
        screen.select(1, R.id.cab_set_as);
        // The started intent is a chooser, and the actual request is inside it under EXTRA_INTENT.
        Intent chooser = screen.started();
        Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        // The MIME type follows the .png extension.
        assertEquals("image/png", setAs.getType());
        assertTrue(setAs.getData().toString().startsWith("content://media/external/images/media/"));
    }

    @Test
    public void sharesOneOrSeveralThroughTheFileProvider() throws IOException {
        open();
        screen.select(1, R.id.cab_share);
        Intent share = screen.started().getParcelableExtra(Intent.EXTRA_INTENT);
        // Even one shared file is sent as a stream list. Its URI is the provider's "root" path
        // followed by the file's absolute path.
        assertEquals("[content://com.app.imageviewer.provider/root" + new File(screen.dir, "b.png").getPath() + "]",
                share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toString());
        assertNull(screen.selectionTitle());
        // Sharing ended the selection, so a long-press is needed to start a new one.
        screen.tile(0).performLongClick();
        screen.cab(R.id.cab_select_all);
        screen.cab(R.id.cab_share);
        share = screen.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(3, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void opensAPictureWithAnotherApp() throws Exception {
        open();
        FolderScreen.handledByAnotherApp(Intent.ACTION_VIEW, "image/*");
        screen.select(0, R.id.cab_open_with);
        Intent view = screen.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The type follows the .jpg extension of a.jpg.
        assertEquals("image/jpeg", view.getType());
        assertNull(screen.selectionTitle());
    }

    @Test
    public void editShowsThePictureInItsFolder() throws Exception {
        open();
        FolderScreen.handledByAnotherApp(Intent.ACTION_VIEW, "resource/folder");
        screen.select(0, R.id.cab_edit);
        Intent show = screen.started();
        assertEquals(Intent.ACTION_VIEW, show.getAction());
        // The request opens the folder that holds the picture, given as a plain path.
        assertEquals(screen.dir.getPath(), show.getData().toString());
    }

    @Test
    public void aTapOpensTheViewerAtThatPictureOverTheFolder() throws IOException {
        open();
        // Without a selection, a tap opens the viewer.
        screen.tile(1).performClick();
        FolderScreen.idle();
        ViewPager2 pager = screen.activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        // The pager covers the three shown items and opens at the tapped one. The title becomes
        // the picture's name without its extension.
        assertEquals("b", screen.title());
    }

    // The rules the jobs rest on.

    @Test
    public void hidingAddsOneDotAndUnhidingTakesAllLeadingDots() throws IOException {
        // ..d.jpg has two leading dots, so unhiding it must strip more than one.
        screen = new FolderScreen(storage, "a.jpg", ".h.jpg", "..d.jpg");
        screen.menu(R.id.temporarily_show_hidden);
        // All three are shown only because hidden files are temporarily shown.
        waitFor(() -> screen.list().getChildCount() == 3);
        screen.tile(0).performLongClick();
        screen.cab(R.id.cab_select_all);
        screen.cab(R.id.cab_hide);
        ok();
        waitFor(() -> !screen.names().contains("a.jpg"));
        // Only a.jpg gained a dot. Names that were already hidden are unchanged, so .h.jpg did not
        // become ..h.jpg.
        assertEquals("[..d.jpg, .a.jpg, .h.jpg]", files());
        screen.tile(0).performLongClick();
        screen.cab(R.id.cab_select_all);
        screen.cab(R.id.cab_unhide);
        ok();
        waitFor(() -> screen.names().contains("a.jpg"));
        // Unhiding removed both dots from ..d.jpg and the single dot from the other two.
        assertEquals("[a.jpg, d.jpg, h.jpg]", files());
    }

    @Test
    public void aDeleteThatFailsKeepsThePictureAndTheSelection() throws IOException {
        open();
        // A picture that cannot be deleted: it turned into a folder with content.
        File a = new File(screen.dir, "a.jpg");
        // A folder that still has content cannot be removed by a plain delete, so the delete
        // fails.
        assertTrue(a.delete() && new File(a, "keep").mkdirs());
        screen.select(0, R.id.cab_delete);
        ok();
        // Nothing on screen changes when the delete fails, so there is no condition for waitFor to
        // poll here.
        com.app.imageviewer.Launcher.settle();
        assertTrue(a.exists());
        assertEquals("[a.jpg, b.png, v.mp4]", screen.names().toString());
        // The failed item stays selected, so the user can try again.
        assertEquals("1/3", screen.selectionTitle());
    }

    @Test
    public void renameToATakenNameIsRefused() throws IOException {
        open();
        screen.select(1, R.id.cab_rename);
        ((EditText) dialog().findViewById(R.id.rename_item_name)).setText("a");
        ((EditText) dialog().findViewById(R.id.rename_item_extension)).setText("jpg");
        // "a" plus "jpg" is the name of an existing file.
        ok();
        // The rename dialog stays open after the refusal, and nothing on disk changes.
        assertTrue(dialog().isShowing());
        assertEquals("[.h.jpg, a.jpg, b.png, sub, v.mp4]", files());
        assertEquals("That name is already taken", ShadowToast.getTextOfLatestToast());
    }
}
