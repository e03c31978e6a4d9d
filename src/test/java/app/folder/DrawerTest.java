/*
 * Tests the main screen's navigation drawer under Robolectric: the toolbar's home button opens it,
 * back closes it without finishing the activity, and its rows either start an activity or, for the
 * rating row, show a dialog. slide() moves the main looper on in steps and drives the drawer's
 * scroll, so each open or close runs to its end. choose() opens the drawer, clicks one row, waits
 * for the drawer to close and returns the intent that was started. Each test puts one picture in
 * storage before start(), so the screen has a folder to show.
 */
package app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.imageviewer.Launcher;
import com.app.imageviewer.R;
import com.app.imageviewer.settings.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The navigation drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class DrawerTest extends MainScreenTest {

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.drawer_layout);
    }

    private RecyclerView rows() {
        // The search starts from the drawer fragment's view, so only the drawer's rows are found.
        return activity.findViewById(R.id.fragment_drawer).findViewById(R.id.recyclerView);
    }

    /** Lets the drawer's slide run to its end (the test draws no frames). */
    private void slide() {
        // Twenty steps of 50 ms give one second of looper time; computeScroll is called by hand
        // after each step because no drawn frame would call it to move the slide on.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer().computeScroll();
        }
        Launcher.settle();
    }

    private void home() {
        clickNavigation(activity.findViewById(R.id.toolbar));
        slide();
    }

    private Intent choose(int row) {
        home();
        // The drawer must be fully open before a row is clicked, or the click could land on a row
        // still sliding in.
        assertTrue(drawer().isDrawerOpen(Gravity.START));
        rows().getChildAt(row).performClick();
        Launcher.settle();
        // Nothing is started at the click itself; the test expects the start to wait until the
        // drawer has closed.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        slide();
        assertFalse(drawer().isDrawerOpen(Gravity.START));
        // Null when the row started nothing, as the rating row does.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeOpensBackClosesAndTheRowsShow() throws Exception {
        storage("A/a.jpg");
        start();
        home();
        assertTrue(drawer().isDrawerOpen(Gravity.START));
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows().getChildCount(); i++) {
            View row = rows().getChildAt(i);
            // The rows use two layouts, one with an app_name text and one with an item_title text,
            // so each row is read from whichever it has.
            TextView text = row.findViewById(R.id.app_name) != null ? row.findViewById(R.id.app_name) : row.findViewById(R.id.item_title);
            texts.append(text.getText()).append('\n');
        }
        StringBuilder expected = new StringBuilder();
        // The expected order fixes the row indexes the other tests pass to choose(): 2 is
        // settings, 3 share, 4 rate us and 5 feedback.
        for (int text : new int[]{R.string.app_name, R.string.app_name, R.string.settings, R.string.share, R.string.rate_us, R.string.feedback}) {
            expected.append(activity.getString(text)).append('\n');
        }
        // Comparing the newline-joined texts checks the count and the order of the rows at once.
        assertEquals(expected.toString(), texts.toString());
        activity.onBackPressed();
        slide();
        assertFalse(drawer().isDrawerOpen(Gravity.START));
        // Back only closes the drawer; the activity stays.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void settingsOpensSettingsActivity() throws Exception {
        storage("A/a.jpg");
        start();
        Intent intent = choose(2);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void shareTheAppOffersAChooserWithNameAndLink() throws Exception {
        storage("A/a.jpg");
        start();
        Intent chooser = choose(3);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text must hold both the app name and a store link ending in this package's id;
        // the text is the failure message.
        assertTrue(text, text.contains(activity.getString(R.string.app_name)) && text.contains("details?id=" + activity.getPackageName()));
    }

    @Test
    public void feedbackOffersAMailChooser() throws Exception {
        storage("A/a.jpg");
        start();
        Intent chooser = choose(5);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Feedback for " + activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aLowRatingLeadsToTheFeedbackFormWhichSendsAMail() throws Exception {
        storage("A/a.jpg");
        start();
        // The rate row starts no activity; it shows a rating dialog instead.
        assertNull(choose(4));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(2);
        Launcher.settle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_feedback).getVisibility());
        ((TextView) dialog.findViewById(R.id.dialog_rating_feedback)).setText("More colours");
        dialog.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();
        Launcher.settle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Submitting the form starts a chooser whose mail carries the typed text.
        assertEquals("More colours", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
