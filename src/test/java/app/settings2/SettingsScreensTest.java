/*
 * Robolectric tests that drive the settings screens by tapping rows, answering dialogs and using
 * the selection bar, then check what ends up on screen, in the default preferences and on disk.
 * Each test first calls tree(), which builds a storage folder of empty files and hands it to
 * Launcher.prepare; every activity is then started through start(), which settles the main looper
 * so background loads have delivered. tapRow, selectAndRun and pickColour find views by their
 * shown text, and Launcher.describe turns a screen into text for the assertions. nextStart clears
 * the in-memory theme and the singletons while keeping the preferences, so a test can check what
 * survives a restart.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EdgeEffect;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.color.ColorPalette;
import com.app.imageviewer.Launcher;
import com.app.imageviewer.MainActivity;
import com.app.imageviewer.R;
import com.app.imageviewer.imageindir.ImageInDirActivity;
import com.app.imageviewer.settings.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.appbar.TintedActionMenuItemView;
import app.folders.FolderListFragment;
import app.folders.picker.AddFoldersFragment;
import app.theme.settings.ThemeFragment;
import app.theme2.ThemeValues;

/**
 * The settings screens driven as a user drives them: rows tapped, dialogs answered, selection bars
 * used; the results read on screen, in the preferences and on disk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SettingsScreensTest {
    /**
     * A new folder for each test, removed afterwards; tree() creates the storage root inside it.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by tree(). row(), undeletable() and nextStart() resolve against it, so every test must
     * call tree() before using them.
     */
    private File root;

    // ---- jobs ----

    @Test
    public void eachEntryOpensItsScreenAndBackOrUpReturns() throws IOException {
        // Called even with no files, because prepare also installs the media store provider,
        // grants the permission and drops the settings singletons.
        tree();
        SettingsActivity settings = start(SettingsActivity.class).get();
        // Launcher.describe output: the title line, then one bracketed line per shown row, each
        // ending in a newline.
        String rootScreen = "Title: Settings\n  [Theme]\n  [General]\n  [Hidden folders]\n  [Excluded folders]\n";
        assertEquals(rootScreen, Launcher.describe(settings));
        // Each pair holds the row to tap and the fragment class expected in the container
        // afterwards.
        Object[][] entries = {{"Theme", ThemeFragment.class}, {"General", GeneralPrefsFragment.class},
                {"Hidden folders", FolderListFragment.class}, {"Excluded folders", AddFoldersFragment.class}};
        boolean up = false;
        for (Object[] entry : entries) {
            tapRow(settings, (String) entry[0]);
            assertTrue(Launcher.describe(settings).startsWith("Title: " + entry[0] + "\n"));
            assertEquals(entry[1], settings.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            // The assignment flips up before the test, so the entries alternate: Theme and Hidden
            // folders leave by Up (home), General and Excluded folders by back.
            if (up = !up) {
                settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            } else {
                settings.onBackPressed();
            }
            // The fragment pop must run before the root list is read again.
            Launcher.settle();
            assertEquals(rootScreen, Launcher.describe(settings));
        }
        // With no fragment left to pop, back finishes the activity itself.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void generalPreferencesReachTheGridAndTheFolderScreen() throws IOException {
        // Camera mixes an image and a video, Clips holds only a video, and Secret is hidden by its
        // .nomedia.
        tree("Camera/a.jpg", "Camera/v.mp4", "Clips/c.mp4", "Secret/s.jpg", "Secret/.nomedia");
        MainActivity main = start(MainActivity.class).get();
        // The grid's first tile opens a folder; the started intent is taken from the shadow and
        // built by hand, because Robolectric does not launch it.
        list(main).getChildAt(0).performClick();
        Launcher.settle();
        Activity folder = Robolectric.buildActivity(ImageInDirActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Launcher.settle();
        // File names start hidden, so the folder screen does not list a.jpg yet.
        assertFalse(Launcher.describe(folder).contains("a.jpg"));

        SettingsActivity settings = start(SettingsActivity.class).get();
        tapRow(settings, "General");
        assertEquals("Title: General\n  [Include videos]\n  [Show hidden folders]\n  [Show file names]\n",
                Launcher.describe(settings));
        // With videos off, the running grid drops Clips (video only) and counts Camera as 1 (a.jpg
        // only).
        tapRow(settings, "Include videos");
        assertEquals("Title: Image Viewer\n  [Camera | 1]\n", Launcher.describe(main));
        // Secret appears with a count of 1: its .nomedia is not counted as media.
        tapRow(settings, "Show hidden folders");
        assertEquals("Title: Image Viewer\n  [Camera | 1]\n  [Secret | 1]\n", Launcher.describe(main));
        tapRow(settings, "Show file names");
        assertTrue(Launcher.describe(folder).contains("  [a.jpg]\n"));
        // Each default is the opposite of the expected value, so a missing key fails the
        // assertion.
        SharedPreferences prefs = prefs();
        assertFalse(prefs.getBoolean("include_videos", true));
        assertTrue(prefs.getBoolean("show_hidden", false) && prefs.getBoolean("show_file_name", false));
    }

    @Test
    public void pickedColoursRecolourTheBarsToolbarTabsButtonsAndEdgesAndHoldOnTheNextStart() throws IOException {
        tree("Camera/a.jpg");
        SettingsActivity settings = start(SettingsActivity.class).get();
        tapRow(settings, "Theme");
        // Swatch 4 of the primary palette and swatch 2 of the accent palette; pickColour returns
        // the palette entry at that index.
        int primary = pickColour(settings, "Primary color", 4, ColorPalette.INSTANCE.getPrimary());
        int accent = pickColour(settings, "Accent color", 2, ColorPalette.INSTANCE.getAccent());

        assertEquals(primary, toolbarColour(settings));
        assertEquals(primary, settings.getWindow().getStatusBarColor());
        assertEquals(primary, settings.getWindow().getNavigationBarColor());
        // Built through the activity's inflater factory, so the tab bar is tinted the way a layout
        // would tint it.
        View tabs = themed(settings, "com.google.android.material.tabs.TabLayout");
        assertEquals(primary, ((ColorDrawable) tabs.getBackground()).getColor());
        ViewPager pager = (ViewPager) themed(settings, "androidx.viewpager.widget.ViewPager");
        // The pager's edge glows are private fields, read by reflection.
        assertEquals(accent, edge(pager, "mLeftEdge").getColor());
        assertEquals(accent, edge(pager, "mRightEdge").getColor());
        tapRow(settings, "Base theme");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The base-theme dialog's negative button is drawn in the accent colour.
        assertEquals(accent, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
        assertEquals(primary, prefs().getInt("primary_color", 0));
        assertEquals(accent, prefs().getInt("accent_color", 0));

        // Simulates a new process: only the preferences carry the colours over to the next
        // MainActivity.
        nextStart();
        MainActivity main = start(MainActivity.class).get();
        assertEquals(primary, toolbarColour(main));
        assertEquals(primary, main.getWindow().getStatusBarColor());
        // The accent is reread from the preferences into the static field.
        assertEquals(accent, ThemeValues.accentColor);
    }

    @Test
    public void darkBaseThemeRecreatesTheOpenActivitiesAndHoldsOnTheNextStart() throws IOException {
        tree("Camera/a.jpg");
        ActivityController<MainActivity> main = start(MainActivity.class);
        // MainActivity stays in the background, stopped, so the test can later show it was
        // recreated for the new theme.
        main.pause().stop();
        ActivityController<SettingsActivity> settings = start(SettingsActivity.class);
        SettingsActivity light = settings.get();
        tapRow(light, "Theme");
        assertEquals(LIGHT, background(light));
        tapRow(light, "Base theme");
        shadowOf((ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class))
                .performItemClick(1);
        Launcher.settle();

        // The controller now holds a recreated instance, so the old activity object differs from
        // it.
        assertNotSame(light, settings.get());
        assertEquals(DARK, background(settings.get()));
        assertTrue(Launcher.describe(settings.get()).startsWith("Title: Theme\n  [Base theme | Dark]\n"));
        assertEquals("1", prefs().getString("base_theme", null));
        MainActivity before = main.get();
        // Bringing the stopped MainActivity back must produce a new, dark instance as well.
        main.restart().start().resume();
        Launcher.settle();
        assertNotSame(before, main.get());
        assertEquals(DARK, background(main.get()));

        nextStart();
        assertEquals(DARK, background(start(MainActivity.class).get()));
        assertTrue(ThemeValues.isDarkTheme);
    }

    @Test
    public void barSwitchesTintAndUntintTheBars() throws IOException {
        tree();
        SettingsActivity settings = start(SettingsActivity.class).get();
        tapRow(settings, "Theme");
        int primary = pickColour(settings, "Primary color", 4, ColorPalette.INSTANCE.getPrimary());
        tapRow(settings, "Colored status bar");
        // With its switch off, the status bar turns opaque black while the navigation bar keeps
        // the primary colour.
        assertEquals(0xFF000000, settings.getWindow().getStatusBarColor());
        assertEquals(primary, settings.getWindow().getNavigationBarColor());
        tapRow(settings, "Colored navigation bar");
        assertEquals(0xFF000000, settings.getWindow().getNavigationBarColor());
        // The combined switch toggles whether the window draws the bars at all; the second tap
        // turns it back on.
        tapRow(settings, "Colored status and navigation bars");
        assertFalse(drawsBars(settings));
        tapRow(settings, "Colored status and navigation bars");
        assertTrue(drawsBars(settings));
        assertEquals(primary, settings.getWindow().getStatusBarColor());
        assertEquals(primary, settings.getWindow().getNavigationBarColor());
        assertTrue(prefs().getBoolean("colored_status_navigation_bar", false));
        assertFalse(prefs().getBoolean("colored_status_bar", true) || prefs().getBoolean("colored_navigation_bar", true));
    }

    @Test
    public void unhidingSelectedHiddenFoldersDeletesTheirNomediaAndTheyReturnToTheGrid() throws IOException {
        // Three folders are hidden by a .nomedia and Camera is visible; the grid is stopped so it
        // can reload on restart.
        tree("Camera/a.jpg", "Old/o.jpg", "Old/.nomedia", "Private/p.jpg", "Private/.nomedia", "Secret/s.jpg", "Secret/.nomedia");
        ActivityController<MainActivity> main = start(MainActivity.class);
        main.pause().stop();
        SettingsActivity settings = start(SettingsActivity.class).get();
        tapRow(settings, "Hidden folders");
        assertRows(settings, "Hidden folders", "Old/", "Private/", "Secret/");
        // Long-presses Secret, taps Private, checks the bar reads 2/3, then runs unhide.
        selectAndRun(settings, R.id.cab_unhide, "Secret/", "Private/");

        assertEquals("2 folders unhidden", ShadowToast.getTextOfLatestToast());
        assertRows(settings, "Hidden folders", "Old/");
        assertFalse(new File(root, "Secret/.nomedia").exists() || new File(root, "Private/.nomedia").exists());
        assertTrue(new File(root, "Old/.nomedia").exists());
        // The restarted grid reloads and shows the two unhidden folders with one image each.
        main.restart().resume();
        Launcher.settle();
        assertEquals("Title: Image Viewer\n  [Camera | 1]\n  [Private | 1]\n  [Secret | 1]\n", Launcher.describe(main.get()));
    }

    @Test
    public void removingSelectedExcludedFoldersReturnsThemToTheGrid() throws IOException {
        tree("Camera/a.jpg", "Old/o.jpg", "Screens/s.jpg");
        // The excluded list is comma-joined absolute paths; commit writes synchronously before the
        // activity reads it.
        prefs().edit().putString("excluded_folder", new File(root, "Screens") + "," + new File(root, "Old")).commit();
        MainActivity main = start(MainActivity.class).get();
        assertEquals("Title: Image Viewer\n  [Camera | 1]\n", Launcher.describe(main));
        SettingsActivity settings = start(SettingsActivity.class).get();
        tapRow(settings, "Excluded folders");
        // Excluded rows have no trailing slash, while hidden ones do (see row()).
        assertRows(settings, "Excluded folders", "Old", "Screens");
        selectAndRun(settings, R.id.cab_remove, "Screens");

        assertRows(settings, "Excluded folders", "Old");
        // A single remaining path is stored with no comma.
        assertEquals(new File(root, "Old").getPath(), prefs().getString("excluded_folder", null));
        // The grid was never stopped here, yet it already shows Screens again.
        assertEquals("Title: Image Viewer\n  [Camera | 1]\n  [Screens | 1]\n", Launcher.describe(main));
    }

    // ---- rules the jobs rest on ----

    /** The stored base theme is read as a number: 1 is dark; anything else, or nothing, light. */
    @Test
    public void storedBaseThemeIsParsedIntoTheActivitiesTheme() throws IOException {
        tree();
        // With no base_theme stored, the theme is light.
        assertEquals(LIGHT, background(start(SettingsActivity.class).get()));
        assertFalse(ThemeValues.isDarkTheme);
        prefs().edit().putString("base_theme", "1").commit();
        assertEquals(DARK, background(start(SettingsActivity.class).get()));
        assertTrue(ThemeValues.isDarkTheme);
        // A value that is not a number falls back to light.
        prefs().edit().putString("base_theme", "dark").commit();
        assertEquals(LIGHT, background(start(SettingsActivity.class).get()));
        assertFalse(ThemeValues.isDarkTheme);
    }

    /** A toolbar action item without an icon shows its title. */
    @Test
    public void anActionItemWithoutAnIconShowsItsTitle() throws IOException {
        tree();
        // Built with no attributes; initialize gets an item that has no icon set.
        TintedActionMenuItemView item = new TintedActionMenuItemView(start(SettingsActivity.class).get(), null);
        item.initialize((MenuItemImpl) new MenuBuilder(item.getContext()).add("Sort"), 0);
        assertEquals("Sort", item.getText().toString());
    }

    /** A .nomedia that cannot go: all failed keeps the rows, some failed reloads the list. */
    @Test
    public void unhideThatFailsForAllOrSomeSaysSo() throws IOException {
        tree("Private/p.jpg", "Private/.nomedia", "Secret/s.jpg", "Secret/.nomedia");
        SettingsActivity settings = start(SettingsActivity.class).get();
        tapRow(settings, "Hidden folders");
        // Private's .nomedia becomes a folder that holds a file, so deleting it fails.
        undeletable("Private/.nomedia");
        selectAndRun(settings, R.id.cab_unhide, "Private/");
        assertEquals("Could not unhide the selected folders", ShadowToast.getTextOfLatestToast());
        // Failing for all keeps both rows, clears the check mark and closes the selection bar.
        assertRows(settings, "Hidden folders", "Private/", "Secret/");
        assertFalse(rowOf(settings, "Private/").findViewById(R.id.check).isShown());
        assertFalse(cab(settings).isShown());

        // Secret succeeds and Private still fails, so the toast counts one of each and the list
        // reloads.
        selectAndRun(settings, R.id.cab_unhide, "Secret/", "Private/");
        assertEquals("1 folders unhidden, 1 failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(root, "Secret/.nomedia").exists());
        assertFalse(Launcher.describe(settings).contains("Secret"));
    }

    /** Removing the first and the last excluded folder takes those whole entries only, not a longer one. */
    @Test
    public void removingAnExcludedFolderKeepsTheOtherEntriesWhole() throws IOException {
        // Cam is a prefix of Camera; the stored order Old, Camera, Cam puts the removed entries
        // first and last.
        tree("Cam/c.jpg", "Camera/a.jpg", "Old/o.jpg", "Screens/s.jpg");
        String others = new File(root, "Old") + "," + new File(root, "Camera");
        prefs().edit().putString("excluded_folder", others + "," + new File(root, "Cam")).commit();
        MainActivity main = start(MainActivity.class).get();
        SettingsActivity settings = start(SettingsActivity.class).get();
        tapRow(settings, "Excluded folders");
        selectAndRun(settings, R.id.cab_remove, "Cam", "Old");

        // Only Camera remains: removing Cam did not cut into Camera.
        assertEquals(new File(root, "Camera").getPath(), prefs().getString("excluded_folder", null));
        // Cam and Old return to the grid alongside Screens, while Camera stays excluded.
        assertEquals("Title: Image Viewer\n  [Cam | 1]\n  [Old | 1]\n  [Screens | 1]\n", Launcher.describe(main));
    }

    /** Back while folders are selected closes the selection, not the screen; the next back does. */
    @Test
    public void backWithFoldersSelectedClosesTheSelectionFirst() throws IOException {
        tree("Private/p.jpg", "Private/.nomedia");
        // Private is both hidden and excluded, so each of the two screens has a row for it.
        prefs().edit().putString("excluded_folder", new File(root, "Private").getPath()).commit();
        SettingsActivity settings = start(SettingsActivity.class).get();
        // Each pair holds the screen's row title and the key of the folder's row (with a slash on
        // the hidden screen).
        for (String[] screen : new String[][]{{"Hidden folders", "Private/"}, {"Excluded folders", "Private"}}) {
            tapRow(settings, screen[0]);
            // A long press opens the selection bar and checks the row.
            rowOf(settings, screen[1]).performLongClick();
            Launcher.settle();
            assertTrue(cab(settings).isShown() && rowOf(settings, screen[1]).findViewById(R.id.check).isShown());
            // The first back only closes the selection; the rows stay.
            settings.onBackPressed();
            Launcher.settle();
            assertFalse(cab(settings).isShown() || rowOf(settings, screen[1]).findViewById(R.id.check).isShown());
            assertRows(settings, screen[0], screen[1]);
            // The second back pops the folder screen to the settings root.
            settings.onBackPressed();
            Launcher.settle();
            assertTrue(Launcher.describe(settings).startsWith("Title: Settings\n"));
        }
    }

    // ---- helpers ----

    private static final int LIGHT = 0xFFFFFFFF;
    /**
     * The android colorBackground values expected for the light and the dark base theme, as read
     * by background().
     */
    private static final int DARK = 0xFF121212;

    /**
     * TemporaryFolder.newFolder throws if "storage" already exists, so tree() runs once per test.
     */
    private void tree(String... files) throws IOException {
        root = tmp.newFolder("storage");
        for (String name : files) {
            // For a top-level name the parent is root itself; for a nested name like Camera/a.jpg
            // it creates Camera first.
            new File(root, name).getParentFile().mkdirs();
            new File(root, name).createNewFile();
        }
        // Runs after the files exist and points the media store at this root.
        Launcher.prepare(root);
    }

    /** A new process: the singletons and the in-memory theme go, the preferences stay. */
    private void nextStart() {
        // The statics are zeroed so that any later value must come from the preferences.
        ThemeValues.isDarkTheme = false;
        ThemeValues.primaryColor = 0;
        ThemeValues.setAccentColor(0);
        // Drops the singletons again so they reread the kept preferences over the same root.
        Launcher.prepare(root);
    }

    /** Makes the file a folder that holds a file, so deleting it fails. */
    private void undeletable(String name) throws IOException {
        File file = new File(root, name);
        // Each step is asserted, so a setup that did not take fails here rather than in the test's
        // checks.
        assertTrue(file.delete() && file.mkdir() && new File(file, "keep").createNewFile());
    }

    private static <A extends Activity> ActivityController<A> start(Class<A> type) {
        // setup() runs the activity up to resumed and visible; settle() then lets its background
        // loads deliver.
        ActivityController<A> controller = Robolectric.buildActivity(type).setup();
        Launcher.settle();
        return controller;
    }

    private static SharedPreferences prefs() {
        // The default preferences of the Robolectric application, which survive nextStart().
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The screen's title and its rows (the folders under the storage), in any order. */
    private void assertRows(Activity activity, String title, String... folders) {
        // Trailing empty strings from split are dropped, so only the title and row lines remain.
        List<String> lines = new ArrayList<>(Arrays.asList(Launcher.describe(activity).split("\n")));
        assertEquals("Title: " + title, lines.remove(0));
        List<String> rows = new ArrayList<>();
        for (String folder : folders) {
            rows.add(row(folder));
        }
        // Both sides are sorted, so the rows may appear in any order; an extra line such as
        // "Empty: ..." would fail the check.
        Collections.sort(lines);
        Collections.sort(rows);
        assertEquals(rows, lines);
    }

    private String row(String folder) {
        // For example "Old/" gives "  [<root>/Old/]": File drops the trailing slash, and this puts
        // it back.
        return "  [" + new File(root, folder).getPath() + (folder.endsWith("/") ? "/" : "") + "]";
    }

    private View rowOf(Activity activity, String folder) {
        RecyclerView rows = list(activity);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.line_one);
            // The row's first text line is wrapped the same way as row() so the two strings can be
            // compared.
            if (row(folder).equals("  [" + text.getText() + "]")) {
                return rows.getChildAt(i);
            }
        }
        // The message includes the whole screen text to show which rows were there.
        throw new AssertionError("No row " + folder + " in\n" + Launcher.describe(activity));
    }

    private static void tapRow(SettingsActivity activity, String title) {
        // The preference fragment currently shown in the container.
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView rows = screen.getListView();
        // Only the list's current children are searched, so a row must be laid out to be found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(android.R.id.title);
            // Rows with no title view are skipped; contentEquals compares the CharSequence without
            // converting it.
            if (text != null && title.contentEquals(text.getText())) {
                rows.getChildAt(i).performClick();
                Launcher.settle();
                return;
            }
        }
        throw new AssertionError("No row " + title + " in\n" + Launcher.describe(activity));
    }

    /** Long-presses the first row, taps the others, then runs the selection bar's item. */
    private void selectAndRun(Activity activity, int itemId, String first, String... others) {
        // The long press starts the selection with the first row; the later clicks add the others
        // to it.
        rowOf(activity, first).performLongClick();
        for (String other : others) {
            rowOf(activity, other).performClick();
        }
        Launcher.settle();
        // The bar's title is selected/total, e.g. two of three hidden folders gives "2/3".
        assertEquals((others.length + 1) + "/" + list(activity).getAdapter().getItemCount(), cab(activity).getTitle());
        // Runs the bar's menu item by id, as a tap on it would.
        cab(activity).getMenu().performIdentifierAction(itemId, 0);
        Launcher.settle();
    }

    /** Opens the row's colour chooser, taps the swatch at index and confirms; gives its colour. */
    private static int pickColour(SettingsActivity activity, String row, int index, int[] palette) {
        tapRow(activity, row);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = (RecyclerView) find(dialog.getWindow().getDecorView(), RecyclerView.class);
        // View type 0 is taken as a palette swatch; otherwise the first child leads back to the
        // palette.
        if (grid.getAdapter().getItemViewType(0) != 0) {
            // The dialog opens on the shades of the current colour: up to the palette first.
            grid.getChildAt(0).performClick();
            Launcher.settle();
        }
        // Grid position equals palette index, so the palette value is returned rather than read
        // from the view.
        grid.getChildAt(index).performClick();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        Launcher.settle();
        return palette[index];
    }

    /** A widget of that name as the activity's layouts get it, shown in the activity. */
    private static View themed(Activity activity, String name) {
        // Passing the widget's class name through the activity's Factory2 yields the same view
        // class its layouts would get; adding it to the container shows it in the activity.
        View view = activity.getLayoutInflater().getFactory2().onCreateView(null, name, activity,
                Robolectric.buildAttributeSet().build());
        ((ViewGroup) activity.findViewById(R.id.container)).addView(view);
        return view;
    }

    private static EdgeEffect edge(ViewPager pager, String field) {
        try {
            // getDeclaredField on ViewPager itself reaches its private fields; any reflective
            // failure fails the test.
            Field edge = ViewPager.class.getDeclaredField(field);
            edge.setAccessible(true);
            return (EdgeEffect) edge.get(pager);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int toolbarColour(Activity activity) {
        // The toolbar background must be a ColorDrawable, or the cast throws.
        return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    private static boolean drawsBars(Activity activity) {
        // True while the window's flags include FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0;
    }

    private static int background(Activity activity) {
        TypedValue value = new TypedValue();
        // References are resolved, so value.data holds the final colour.
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    private static RecyclerView list(Activity activity) {
        // The list is looked up inside the container only.
        return activity.findViewById(R.id.container).findViewById(R.id.recyclerView);
    }

    /** The selection bar material-cab puts beside the toolbar. */
    private static Toolbar cab(Activity activity) {
        // The selection bar is another Toolbar sharing the toolbar's parent; null means no bar has
        // been added there.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.toolbar).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getId() != R.id.toolbar && bar.getChildAt(i) instanceof Toolbar) {
                return (Toolbar) bar.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order: gives the first view of the type, the root included, or null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
