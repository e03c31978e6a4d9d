/*
 * Tests which folders the main grid lists and in what order, the cover picture on a tile, and what
 * a tap on a tile starts. A folder shows only when it holds pictures or videos and is neither
 * excluded nor marked with .nomedia; pinned folders come first, and the stored sort order applies
 * within both groups. A tap opens the folder's pictures in ImageInDirActivity with the folder's
 * path as an extra.
 */
package app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import com.app.imageviewer.Launcher;
import com.app.imageviewer.R;
import com.app.imageviewer.imageindir.ImageInDirActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.InterstitialState;

/** The grid of folders: what it lists, in what order, and a tap on a folder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class FolderGridTest extends MainScreenTest {

    @Test
    public void listsFoldersPinnedFirstInTheChosenOrderWithoutExcludedOrHidden() throws Exception {
        // Gone is excluded and Secret hidden below; Empty has no files and Notes only a text file,
        // so none of these four appear.
        storage("Alpha/a.jpg", "Beta/b1.png", "Beta/b2.jpg", "Clips/c.mp4", "Gone/g.jpg",
                "Secret/s.jpg", "Secret/.nomedia", "Yew/y.jpg", "Zed/z.jpg", "Empty/", "Notes/n.txt");
        settings().preferences.putString("pins", root + "/Yew," + root + "/Zed");
        settings().preferences.putString("excluded_folder", root + "/Gone");
        settings().preferences.putInt("images_dir_sort", 12); // name, descending
        start();
        // The descending name order holds within the pinned group (Zed before Yew) and within the
        // rest (Clips, Beta, Alpha).
        assertEquals("Zed 1*\nYew 1*\nClips 1\nBeta 2\nAlpha 1\n", tiles());
        // Clips holds only a video, and its tile shows the video icon.
        assertEquals(View.VISIBLE, tile("Clips").findViewById(R.id.video_icon).getVisibility());
        // The setting is changed straight in the shared preferences, and after settling the grid
        // drops Clips, whose only file is a video.
        settings().preferences.preferences.edit().putBoolean("include_videos", false).apply();
        Launcher.settle();
        assertEquals("Zed 1*\nYew 1*\nBeta 2\nAlpha 1\n", tiles());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachTileShowsItsCoverPicture() throws Exception {
        storage("Alpha/");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(new File(root, "Alpha/a.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start();
        // The tile's image is a TransitionDrawable, and its last layer is the loaded cover.
        TransitionDrawable shown = (TransitionDrawable) ((ImageView) tile("Alpha").findViewById(R.id.square_image_view)).getDrawable();
        Bitmap cover = ((BitmapDrawable) shown.getDrawable(shown.getNumberOfLayers() - 1)).getBitmap();
        // The middle pixel of the 40 by 30 cover is the red written to a.png.
        assertEquals(0xFFFF0000, cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 2));
    }

    @Test
    public void aTapOpensTheFolderAndNoAdShows() throws Exception {
        storage("Alpha/a.jpg", "Beta/b.jpg", "Beta/c.jpg");
        start();
        tap("Beta");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ImageInDirActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(root + "/Beta", intent.getStringExtra("param:dir"));
        // Opening a folder shows no interstitial ad.
        assertFalse(InterstitialState.shown);
    }
}
