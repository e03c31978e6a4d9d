/*
 * Tests the main screen's toolbar menu: searching by name, switching between grid and list,
 * changing the column count, choosing the sort order and showing hidden folders for a time.
 * click() fires a menu item through the shadow activity and then lets pending work settle, so each
 * assertion sees the grid after the change. The results are read through the tiles text, the
 * list's layout manager, the menu items' visibility and the stored preferences.
 */
package app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.imageviewer.Launcher;
import com.app.imageviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's menu: search, grid or list, columns, sort by, show hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class FolderMenuTest extends MainScreenTest {

    private Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private void click(int id) {
        shadowOf(activity).clickMenuItem(id);
        Launcher.settle();
    }

    @Test
    public void searchFiltersByNameAndClosingRestores() throws Exception {
        storage("Camera/a.jpg", "Cats/b.jpg", "Dogs/c.jpg");
        start();
        MenuItem search = menu().findItem(R.id.search);
        search.expandActionView();
        SearchView view = (SearchView) search.getActionView();
        // The query is matched without regard to case: "ca" keeps Camera and Cats but not Dogs.
        view.setQuery("ca", false);
        Launcher.settle();
        assertEquals("Camera 1\nCats 1\n", tiles());
        view.setQuery("cat", false);
        Launcher.settle();
        assertEquals("Cats 1\n", tiles());
        // A folder is deleted while the search is still filtering the grid.
        longPress("Cats");
        cabAction(R.id.cab_delete);
        press(AlertDialog.BUTTON_POSITIVE);
        search.collapseActionView();
        Launcher.settle();
        // Closing the search lists every folder again, without the deleted Cats.
        assertEquals("Camera 1\nDogs 1\n", tiles());
    }

    @Test
    public void viewAsListOrGridAndColumnsOnlyInTheGrid() throws Exception {
        storage("Camera/a.jpg", "Dogs/c.jpg");
        start();
        // The grid starts with 2 columns; one increase gives 3 and two decreases bring it to 1.
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        click(R.id.increase_column);
        assertEquals(3, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        click(R.id.decrease_column);
        click(R.id.decrease_column);
        assertEquals(1, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());

        click(R.id.menu_view_as_list);
        // List view swaps the grid manager for another layout manager while the same folders show.
        assertFalse(list().getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Camera 1\nDogs 1\n", tiles());
        // The column items apply only to the grid, so they are hidden in list view.
        assertFalse(menu().findItem(R.id.increase_column).isVisible());
        assertFalse(menu().findItem(R.id.decrease_column).isVisible());

        click(R.id.menu_view_as_grid);
        assertTrue(list().getLayoutManager() instanceof GridLayoutManager);
        // Back in grid view the column items are shown again.
        assertTrue(menu().findItem(R.id.increase_column).isVisible());
        assertEquals("Camera 1\nDogs 1\n", tiles());
    }

    @Test
    public void sortByKeepsTheChoiceForThisScreen() throws Exception {
        storage("Alpha/a.jpg", "Beta/b.jpg", "Beta/c.jpg", "Beta/d.jpg", "Gamma/g.jpg");
        start();
        click(R.id.menu_sort_by);
        ((RadioButton) dialog().findViewById(R.id.sorting_dialog_radio_name)).setChecked(true);
        ((RadioButton) dialog().findViewById(R.id.sorting_dialog_radio_descending)).setChecked(true);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Gamma 1\nBeta 3\nAlpha 1\n", tiles());
        // The choice is stored as 12 under images_dir_sort, the same value FolderGridTest stores
        // for name, descending.
        assertEquals(12, settings().preferences.getInt("images_dir_sort", 0));

        click(R.id.menu_sort_by);
        // Reopening the dialog shows the stored choice checked.
        assertTrue(((RadioButton) dialog().findViewById(R.id.sorting_dialog_radio_name)).isChecked());
        assertTrue(((RadioButton) dialog().findViewById(R.id.sorting_dialog_radio_descending)).isChecked());
    }

    @Test
    public void showHiddenTemporarilyThenStop() throws Exception {
        storage("Camera/a.jpg", "Secret/s.jpg", "Secret/.nomedia");
        start();
        assertEquals("Camera 1\n", tiles());
        // Secret carries a .nomedia marker, so it only shows while the temporary switch is on.
        click(R.id.temporarily_show_hidden);
        assertEquals("Camera 1\nSecret 1\n", tiles());
        click(R.id.stop_showing_hidden);
        // Stopping the switch hides Secret again.
        assertEquals("Camera 1\n", tiles());
    }
}
