package com.app.imageviewer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.imageviewer.imageindir.ImageInDirActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.PrefsManager;
import app.settings.AppSettings;
import app.theme2.ThemePrefUtils;
import mediastore.MediaStoreProvider;

/**
 * The app's start here (outside the normal test run): starts MainActivity under Robolectric, with
 * the storage permission granted, over the picture folder named by -Dpictures (the device's
 * storage, through the media store stand-in), and prints what the screen shows. With -Dopen=NAME
 * it then taps the folder tile of that name and prints the folder's screen.
 *
 *     mvn test -Dtest=Launcher -Dpictures=/path/to/pictures [-Dopen=Camera]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class Launcher {

    @Test
    public void start() {
        // Defaults to the working folder; made absolute so the paths it shows are whole.
        prepare(new File(System.getProperty("pictures", ".")).getAbsoluteFile());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        System.out.println(describe(main.get()));
        String open = System.getProperty("open");
        if (open != null) {
            View tile = findTile(main.get(), open);
            if (tile == null) {
                System.out.println("No folder named " + open);
                return;
            }
            tile.performClick();
            settle();
            // Null when the tap started nothing.
            Intent intent = shadowOf(main.get()).getNextStartedActivity();
            if (intent == null) {
                System.out.println("Nothing opened");
                return;
            }
            // Robolectric records started intents without running them, so the folder screen is
            // built from the intent by hand.
            Activity next = Robolectric.buildActivity(ImageInDirActivity.class, intent).setup().get();
            settle();
            System.out.println(describe(next));
        }
    }

    /**
     * Makes the folder the device's storage, served by the media store stand-in, and grants the
     * storage permission. The process-wide settings singletons are dropped, so that each
     * Robolectric test's application gets its own preferences.
     */
    public static void prepare(File pictures) {
        // The singletons are dropped before any activity starts, so each one is rebuilt over this
        // test's application and preferences.
        AppSettings.instance = null;
        PrefsManager.instance = null;
        try {
            // ThemePrefUtils keeps its instance private, so it is cleared by reflection.
            java.lang.reflect.Field themePrefs = ThemePrefUtils.class.getDeclaredField("instance");
            themePrefs.setAccessible(true);
            themePrefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The root is set before the provider is registered under its authority.
        MediaStoreProvider.setRoot(pictures);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        // Granted up front, so MainActivity loads without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs the main thread's work until the background loads have delivered (nothing new for 200 ms). */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // quiet counts consecutive idle checks: 10 checks of 20 ms give 200 ms with nothing new.
        // The cap of 200 rounds ends it after about 4 s.
        for (int quiet = 0, i = 0; quiet < 10 && i < 200; i++) {
            // Any pending work resets the quiet count.
            quiet = main.isIdle() ? quiet + 1 : 0;
            main.idle();
            try {
                // The sleep gives background threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // On interrupt it returns early, without the last idle.
                return;
            }
        }
        // Runs whatever was posted during the last sleep.
        main.idle();
    }

    /** The screen as text: the title, then each tile's texts, or the empty screen's text. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's title is used when there is one, otherwise the activity's.
        out.append("Title: ").append(toolbar == null ? activity.getTitle() : toolbar.getTitle()).append('\n');
        View content = activity.findViewById(R.id.container);
        RecyclerView list = find(content, RecyclerView.class);
        // Only a shown list with laid-out rows is listed.
        if (list != null && list.isShown() && list.getChildCount() > 0) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Each row's shown texts joined by " | ", e.g. "  [Camera | 2]".
                out.append("  [").append(String.join(" | ", texts(list.getChildAt(i)))).append("]\n");
            }
        }
        TextView empty = activity.findViewById(R.id.empty);
        if (empty != null && empty.isShown()) {
            out.append("Empty: ").append(empty.getText()).append('\n');
        }
        return out.toString();
    }

    private static View findTile(Activity activity, String name) {
        RecyclerView list = find(activity.findViewById(R.id.container), RecyclerView.class);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // The name must equal one of the tile's texts exactly.
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden or empty text views are left out, so a label that is off never appears in the
        // description.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
