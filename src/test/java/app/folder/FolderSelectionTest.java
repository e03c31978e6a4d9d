/*
 * Drives selection mode on the main screen through taps, long presses and a simulated drag. It
 * reads the state back from the contextual bar's "selected/total" title and the "+" marks that
 * tiles() writes. The first test walks through start, toggle, ending by deselecting, select all
 * and back. The second repeats a range selection by drag in the grid and the list layout. drag
 * sends synthetic touch events straight to the RecyclerView, then lets pending work settle.
 */
package app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.imageviewer.Launcher;
import com.app.imageviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Selection on the main screen: start, toggle, range, select all, end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class FolderSelectionTest extends MainScreenTest {

    @Test
    public void longPressStartsTapTogglesSelectAllAndBackEnds() throws Exception {
        storage("A/a.jpg", "B/b.jpg", "C/c.jpg", "D/d.jpg");
        start();
        longPress("B");
        assertNotNull(cab());
        // The title counts selected folders over all folders: one of four here.
        assertEquals("1/4", cab().getTitle().toString());
        assertEquals("A 1\nB 1+\nC 1\nD 1\n", tiles());
        tap("D");
        assertEquals("2/4", cab().getTitle().toString());
        tap("B");
        assertEquals("1/4", cab().getTitle().toString());
        assertEquals("A 1\nB 1\nC 1\nD 1+\n", tiles());
        // Deselecting the last selected tile ends selection mode, so cab() finds no shown bar and
        // returns null.
        tap("D");
        assertNull(cab());
        longPress("A");
        cabAction(R.id.cab_select_all);
        assertEquals("4/4", cab().getTitle().toString());
        activity.onBackPressed();
        Launcher.settle();
        assertNull(cab());
        assertEquals("A 1\nB 1\nC 1\nD 1\n", tiles());
        assertFalse(activity.isFinishing());
        // With the selection over, a tap opens the folder again instead of selecting it
        tap("C");
        // A started activity shows the tap opened the folder rather than selecting it.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDragAfterTheLongPressSelectsTheRangeInTheGridAndTheListAndCloseEnds() throws Exception {
        storage("A/a.jpg", "B/b.jpg", "C/c.jpg", "D/d.jpg", "E/e.jpg");
        start();
        // Each pass switches the layout through the options menu. The previous pass closed the
        // selection, so each pass starts from no selection.
        for (int mode : new int[]{R.id.menu_view_as_grid, R.id.menu_view_as_list}) {
            shadowOf(activity).clickMenuItem(mode);
            Launcher.settle();
            longPress("A");
            // Dragging from A to D after the long press on A selects A through D inclusive: four
            // of five.
            drag(tile("A"), tile("D"));
            assertEquals("A 1+\nB 1+\nC 1+\nD 1+\nE 1\n", tiles());
            assertEquals("4/5", cab().getTitle().toString());
            // The bar's navigation button closes selection mode and clears every "+" mark.
            clickNavigation(cab());
            assertNull(cab());
            assertEquals("A 1\nB 1\nC 1\nD 1\nE 1\n", tiles());
        }
    }

    /**
     * Sends one down event, four moves and one up, all to the list, so its touch handling sees one
     * continuous gesture.
     */
    private void drag(View from, View to) {
        ViewGroup list = list();
        long time = SystemClock.uptimeMillis();
        // Tile centres in the list's coordinates, since getX and getY are relative to the tile's
        // parent, which is the list itself.
        float x0 = from.getX() + from.getWidth() / 2f, y0 = from.getY() + from.getHeight() / 2f;
        float x1 = to.getX() + to.getWidth() / 2f, y1 = to.getY() + to.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Four equal steps; for example step 2 lands halfway, at x0 + (x1 - x0) * 2 / 4. The moves
        // are 20 ms apart and the up event comes at 100 ms.
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * step / 4, y0 + (y1 - y0) * step / 4, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        // Lets posted work run so the selection is final before the caller asserts.
        Launcher.settle();
    }
}
