/*
 * Tests the full-screen viewer opened from a folder holding a.jpg, b.png and c.jpg. FolderScreen
 * builds the storage, starts the app and drives menus and dialogs. view opens the viewer at a tile
 * position and keeps its ViewPager2, which swipeLeft, picture and delete then act on. files lists
 * the folder on disk, so each test can check the files against what the viewer shows. The title
 * tracks the current page and shows the file name without its extension, which the tests use to
 * tell which picture is shown.
 */
package app.imageviewer;

import static app.pelvarix.FolderScreen.dialog;
import static app.pelvarix.FolderScreen.ok;
import static app.pelvarix.FolderScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.imageviewer.view.ViewImageFragment;
import app.pelvarix.FolderScreen;
import app.pelvarix.ImagesInDirFragment;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.app.imageviewer.R;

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

/** The viewer (ViewImageFragment), opened from a folder's pictures and driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class ViewImageFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private FolderScreen screen;
    private ViewPager2 pager;

    /** Opens the folder a.jpg, b.png, c.jpg and taps the picture at the position. */
    private void view(int position) throws IOException {
        // Each test builds its own folder. Tiles are in name order, so position 0 is a.jpg, 1 is
        // b.png and 2 is c.jpg.
        screen = new FolderScreen(tmp.newFolder("storage"), "a.jpg", "b.png", "c.jpg");
        screen.tile(position).performClick();
        FolderScreen.idle();
        pager = screen.activity.findViewById(R.id.view_pager);
    }

    private void swipeLeft() {
        pager.beginFakeDrag();
        // Drags left by 60% of the pager's width, more than half a page, so the pager moves on to
        // the next page when the drag ends.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // Waits until the pager stops settling, so getCurrentItem and the title reflect the new
        // page.
        waitFor(() -> pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
    }

    private GestureImageView picture() {
        // ViewPager2's only child is its internal RecyclerView; the current page's view is found
        // through that list's layout manager.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.getLayoutManager().findViewByPosition(pager.getCurrentItem()).findViewById(R.id.image_viewer);
    }

    private String files() {
        // File.list gives no set order, so names are sorted before they are compared.
        String[] names = screen.dir.list();
        Arrays.sort(names);
        return Arrays.toString(names);
    }

    private String path(String name) {
        return new File(screen.dir, name).getPath();
    }

    private void delete() {
        // Clears earlier toasts, so the wait below ends only on the toast this delete produces.
        ShadowToast.reset();
        screen.menu(R.id.delete);
        // The confirmation names currentImage's path, which also checks which picture the action
        // targets.
        assertEquals("Delete " + ((ViewImageFragment) screen.activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).currentImage.path + "?",
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        ok();
        // The delete reports its outcome in a toast, so its arrival marks the end of the delete.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void pagesThroughTheFolderWithTheTitleFollowing() throws IOException {
        // Starting at position 0, each swipe moves one page and the title follows: "a", then "b",
        // then "c".
        view(0);
        assertEquals("a", screen.title());
        swipeLeft();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("b", screen.title());
        swipeLeft();
        assertEquals("c", screen.title());
    }

    @Test
    public void zoomsOnADoubleTapAndAllowsAPinch() throws IOException {
        view(1);
        GestureImageView picture = picture();
        // The decoded picture in place of the load (tests run without native graphics: none decodes).
        com.bumptech.glide.Glide.with(picture).clear(picture);
        // A 400x300 bitmap gives the gesture controller real picture dimensions to zoom.
        picture.setImageDrawable(new BitmapDrawable(picture.getResources(), Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        float x = picture.getWidth() / 2f, y = picture.getHeight() / 2f;
        // Two down/up pairs 100 ms apart at the view's centre form a double tap; i and now advance
        // together.
        for (int i = 0; i < 2; i++, now += 100) {
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        }
        // The double tap zooms with an animation, so the zoom is read only once it has stopped.
        waitFor(() -> !picture.getController().isAnimatingState());
        float doubleTapped = picture.getController().getState().getZoom();
        // Reaching more than 1.5 shows the double tap zoomed in, not just a small change.
        assertTrue("zoom " + doubleTapped, doubleTapped > 1.5f);
        // A pinch goes to the same controller; its touches need a display Robolectric lacks.
        assertTrue(picture.getController().getSettings().isZoomEnabled());
    }

    @Test
    public void aTapHidesAndShowsTheBars() throws IOException {
        view(0);
        picture().performClick();
        FolderScreen.idle();
        assertFalse(screen.activity.getSupportActionBar().isShowing());
        // Masking with both flags ignores any other bits: both must be set while the bars are
        // hidden and both cleared once shown.
        int flags = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertEquals(flags, screen.activity.getWindow().getDecorView().getSystemUiVisibility() & flags);
        picture().performClick();
        FolderScreen.idle();
        assertTrue(screen.activity.getSupportActionBar().isShowing());
        assertEquals(0, screen.activity.getWindow().getDecorView().getSystemUiVisibility() & flags);
    }

    @Test
    public void deletesThePictureShownAfterConfirmation() throws IOException {
        view(0);
        delete();
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        // Only a.jpg is gone from disk; b.png and c.jpg remain.
        assertEquals("[b.png, c.jpg]", files());
        // The pager drops the deleted page and shows the next picture, b.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("b", screen.title());
    }

    @Test
    public void editsThePictureShownInAnEditor() throws Exception {
        view(1);
        // Registers another app for ACTION_EDIT on images, so the edit menu item has a target to
        // start.
        FolderScreen.handledByAnotherApp(Intent.ACTION_EDIT, "image/*");
        screen.menu(R.id.edit);
        Intent edit = screen.started();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("image/png", edit.getType());
        // The original file's path is passed in the "real_file_path_2" extra.
        assertEquals(path("b.png"), edit.getStringExtra("real_file_path_2"));
        // The output goes to a new file next to the original, b_1.png, given through the app's
        // file provider under its "root" path.
        assertEquals("content://com.app.imageviewer.provider/root" + path("b_1.png"),
                String.valueOf(edit.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)));
    }

    @Test
    public void sharesThePictureShownThroughTheFileProvider() throws IOException {
        view(2);
        screen.menu(R.id.share);
        // Sharing wraps an ACTION_SEND intent in a chooser, with the file's content URI as the
        // stream.
        Intent chooser = screen.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("content://com.app.imageviewer.provider/root" + path("c.jpg")), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backReturnsToTheFolderWithItsBarsAndWithoutTheDeletedPicture() throws IOException {
        view(0);
        delete();
        picture().performClick();
        FolderScreen.idle();
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        // Waits for the folder screen's fragment to finish loading its list before checking it.
        waitFor(() -> screen.fragment() != null && screen.fragment().loaded);
        assertTrue(screen.activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ImagesInDirFragment);
        // The deleted a.jpg is no longer listed in the folder.
        assertEquals("[b.png, c.jpg]", screen.names().toString());
        assertTrue(screen.activity.getSupportActionBar().isShowing());
        assertTrue(screen.title().startsWith("Camera("));
    }

    // The rules the jobs rest on.

    @Test
    public void afterASwipeTheActionsActOnThePictureShown() throws IOException {
        view(0);
        // After one swipe the viewer shows b.png, so the delete that follows must remove b and not
        // a.
        swipeLeft();
        delete();
        assertEquals("[a.jpg, c.jpg]", files());
        // With b gone, the viewer shows c, the picture that took b's place.
        assertEquals("c", screen.title());
        delete();
        assertEquals("[a.jpg]", files());
        // With c gone, a is the only picture left and is shown.
        assertEquals("a", screen.title());
        screen.menu(R.id.share);
        Intent share = screen.started().getParcelableExtra(Intent.EXTRA_INTENT);
        // Share also targets the picture shown now, a.jpg.
        assertEquals(Uri.parse("content://com.app.imageviewer.provider/root" + path("a.jpg")), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aDeleteThatFailsKeepsThePictureAndSaysSo() throws IOException {
        view(1);
        // A picture that cannot be deleted: it turned into a folder with content.
        File b = new File(screen.dir, "b.png");
        // b.png is replaced by a folder of the same name holding a folder, which File.delete
        // cannot remove.
        assertTrue(b.delete() && new File(b, "keep").mkdirs());
        delete();
        assertEquals("Could not delete the file", ShadowToast.getTextOfLatestToast());
        assertTrue(b.exists());
        // The failed delete leaves all three pages, and the viewer still shows b.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals("b", screen.title());
    }

    @Test
    public void deletingEveryPictureLeavesAnEmptyViewerAndAnEmptyFolder() throws IOException {
        view(1);
        // Each delete removes the picture shown, so three deletes empty the folder.
        for (int i = 0; i < 3; i++) {
            delete();
        }
        assertEquals("[]", files());
        assertEquals(0, pager.getAdapter().getItemCount());
        // With no pages left the title is empty.
        assertEquals("", screen.title());
        // A fault in a background task's result would crash the app on a device.
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Errors that no subscriber handles go to RxJava's global handler. Here they are
        // collected, so a delete with nothing shown must add none.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        screen.menu(R.id.delete);
        ok();
        com.app.imageviewer.Launcher.settle();
        // Restores the default handler, so the collector does not affect later code.
        io.reactivex.plugins.RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> screen.fragment() != null && screen.fragment().loaded);
        // Going back shows the folder screen's empty view, since the folder has no pictures left.
        assertTrue(screen.activity.findViewById(R.id.empty).isShown());
    }
}
