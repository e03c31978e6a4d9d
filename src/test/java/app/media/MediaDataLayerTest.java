/*
 * Tests the media data layer over a temporary folder tree indexed by MediaStoreProvider. setUp
 * writes files with set sizes and modification times, registers the provider and builds
 * ImagesRepositoryImpl over a cache and a remote source backed by MediaStoreImageRepository. IO
 * and main schedulers are swapped for trampoline, so each stream runs in the calling thread before
 * blockingGet returns, and callbacks arrive in order. The tests cover folder and file listing,
 * hidden and excluded rules, sort orders, thumbnails, settings, file-name helpers and use-case
 * state. describe, files and names reduce results to short strings that the assertions compare.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.app.imageviewer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.extensions.MediaFileExtensionsKt;
import app.files.FileTypesKt;
import app.gallery.model.MediaItem;
import app.images.data.ImagesCacheImpl;
import app.images.data.ImagesCacheStore;
import app.images.data.ImagesRepositoryImpl;
import app.images.data.RemoteDataSource;
import app.images.sort.ModifiedDescComparator;
import app.images.sort.NaturalDescComparator;
import app.images.sort.PathAscComparator;
import app.images.sort.SizeAscComparator;
import app.media.folder.ConfigValues;
import app.media.folder.MediaQuery;
import app.media.folder.MediaStoreImageRepository;
import app.resource.Resource;
import app.resource.ResultCallback;
import app.rx.FlowableUseCase;
import app.rx.RxUseCase;
import app.settings.AppSettings;
import app.sorting.dialog.SortingDialog;
import io.reactivex.Flowable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;
import mediastore.MediaStoreProvider;

/**
 * The data layer over a folder tree indexed by the media store stand-in: Camera (two pictures, a
 * video, a hidden picture), Camera2 and Screens (a picture each), Empty, Secret (.nomedia) and
 * Excluded (named in the excluded-folder setting). Schedulers run in place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaDataLayerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private File root;
    private ImagesRepositoryImpl repository;

    @Before
    public void setUp() throws IOException {
        // Trampoline runs scheduled work on the current thread, so results are ready as soon as a
        // call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Clears the singleton instances, so values from a previous test do not carry over.
        AppSettings.instance = null;
        PrefsManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        root = tmp.newFolder("storage");
        // a.png is a real 400x300 PNG so it can be decoded. The other files are zero bytes of the
        // given size. Times are in seconds and become milliseconds in file().
        picture("Camera/a.png", 400, 300, 5000);
        file("Camera/b.jpg", 10, 3000);
        file("Camera/clip.mp4", 30, 4000);
        // The leading dot makes .h.jpg a hidden file, shown only when hidden files are included.
        file("Camera/.h.jpg", 1, 1000);
        file("Camera2/c.jpg", 5, 2000);
        file("Screens/s.png", 7, 6000);
        file("Secret/x.jpg", 3, 1000);
        // The .nomedia file marks Secret as a hidden folder.
        file("Secret/.nomedia", 0, 1000);
        file("Excluded/e.jpg", 3, 1000);
        new File(root, "Empty").mkdirs();
        // The excluded setting holds Excluded's full path.
        settings().edit().putString("excluded_folder", path("Excluded")).commit();
        // The provider indexes files under root; it is pointed there before being registered.
        MediaStoreProvider.setRoot(root);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        // A fresh repository in each test, so no cached listing from another test is reused.
        repository = new ImagesRepositoryImpl(new ImagesCacheStore(new ImagesCacheImpl()),
                new RemoteDataSource(new MediaStoreImageRepository(app)));
    }

    @After
    public void tearDown() {
        // Restores the default schedulers after the trampoline swap.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsMediaFoldersWithCountAndVideoFlag() {
        List<String> events = new ArrayList<>();
        // The callback gets each folder with done false, then one last call with done true.
        List<MediaItem> folders = repository.getDirectories(null, false, (item, done) -> events.add(item.name + done))
                .toList().blockingGet();
        // Excluded, hidden (Secret) and empty folders are left out; Camera2 is not counted in Camera.
        assertEquals("[Camera 3 3, Camera2 1 1, Screens 1 1]", describe(folders));
        assertEquals("[Camerafalse, Camera2false, Screensfalse, true]", events.toString());
    }

    @Test
    public void listsOneFoldersFilesWithVideosWhenIncluded() {
        // In these results the type field is 1 for the pictures and 3 for the video.
        assertEquals("[a.png 1, b.jpg 1, clip.mp4 3]", files("Camera", false));
        // With include_videos off, clip.mp4 drops out of the listing.
        settings().edit().putBoolean("include_videos", false).commit();
        assertEquals("[a.png 1, b.jpg 1]", files("Camera", false));
        List<String> events = new ArrayList<>();
        // The callback follows the same pattern as the folder listing: one call per file, then a
        // final done call.
        MediaQuery.INSTANCE.listFolderFiles(app, path("Screens"), false, 0, (item, done) -> events.add(item.name + done));
        assertEquals("[s.pngfalse, true]", events.toString());
        // A folder's cover asks for its first file only (from Android 11 the store takes no LIMIT in the order).
        assertEquals(Collections.singletonList(path("Camera/a.png")), MediaQuery.INSTANCE.listFolderFiles(app, path("Camera"), false, 1, null)
                .stream().map(f -> f.path).collect(Collectors.toList()));
    }

    @Test
    public void unhidingDeletesNoMediaAndTheFolderShows() {
        // Hidden folders are reported with a trailing "/".
        assertEquals(Collections.singletonList(path("Secret") + "/"), repository.getHiddenFolders().blockingFirst());
        // Returns 1 because only Secret held a .nomedia file; Camera adds nothing.
        assertEquals(1, (int) repository.deleteNoMediaFiles(new ArrayList<>(Arrays.asList(path("Secret"), path("Camera")))).blockingFirst());
        assertFalse(new File(root, "Secret/.nomedia").exists());
        assertEquals(Collections.emptyList(), repository.getHiddenFolders().blockingFirst());
        // Without its .nomedia, Secret is listed with its one picture.
        assertTrue(describe(repository.getDirectories(null, false, null).toList().blockingGet()).contains("Secret 1 1"));
    }

    @Test
    public void excludedFolderListComesFromTheSetting() {
        // The setting is a comma-separated string, split into a list.
        settings().edit().putString("excluded_folder", "/a,/b").commit();
        assertEquals(Arrays.asList("/a", "/b"), repository.getExcludedFolders().blockingFirst());
        settings().edit().putString("excluded_folder", "").commit();
        // An empty setting gives an empty list, not a list holding one empty string.
        assertEquals(Collections.emptyList(), repository.getExcludedFolders().blockingFirst());
    }

    @Test
    public void thumbnailIsTheStoresOrAScaledDecode() throws IOException {
        // a.png is known to the store and comes back 400 wide, not scaled down to 100.
        Bitmap stored = BitmapLoader.instance.loadThumbnail(app, path("Camera/a.png"), 100);
        assertEquals(400, stored.getWidth());
        // A picture the store does not know is decoded with a sample size: 400x300 to about 100 high.
        File outside = tmp.newFile("outside.png");
        write(outside, 400, 300);
        // The file is outside the store and is decoded to 100 high. Its width keeps the aspect:
        // 400 × 100 / 300 = 133.3, with the fraction dropped to 133.
        Bitmap scaled = BitmapLoader.instance.loadThumbnail(app, outside.getPath(), 100);
        assertEquals(100, scaled.getHeight());
        assertEquals(133, scaled.getWidth());
    }

    @Test
    public void settingsKeepValuesAndTellListeners() {
        AppSettings settings = AppSettings.getInstance(app);
        assertFalse(settings.isShowHidden());
        List<String> keys = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> keys.add(key);
        settings.registerListener(listener);
        // Writes through the app's preferences wrapper; the listener gets one key for each write.
        settings.preferences.putString("excluded_folder", "/a,/b,/a").putString("uri", "content://tree").putInt("images_dir_sort", 12);
        // Written through the default SharedPreferences; the same listener sees it, so both write
        // to the same preferences.
        settings().edit().putBoolean("show_hidden", true).commit();
        // The duplicate "/a" collapses, because excluded folders come back as a set.
        assertEquals(new HashSet<>(Arrays.asList("/a", "/b")), settings.getExcludedFolders());
        assertEquals("content://tree", settings.getSdCardUri());
        assertEquals(12, settings.readInt("images_dir_sort", AppSettings.defaultSort));
        assertTrue(settings.isShowHidden());
        // Column counts step down from the default 2 and stop at 1.
        assertEquals(1, settings.decrementCounter("images_dir"));
        assertEquals(1, settings.decrementCounter("images_dir"));
        settings.unregisterListener(listener);
        settings.preferences.putInt("images_dir", 3);
        // images_dir appears only once: the second decrement reports no change, and the write of 3
        // comes after unregistering.
        assertEquals("[excluded_folder, uri, images_dir_sort, show_hidden, images_dir]", keys.toString());
        // The stored 3 wins over the default 2 passed in.
        assertEquals(3, settings.getColumnCount("images_dir", 2));
    }

    @Test
    public void fileHelpersReadNamesAndTypes() {
        // Only the part after the last dot counts: "gz", not "tar.gz".
        assertEquals("gz", FileTypesKt.getFilenameExtension("/a/b.tar.gz"));
        // A name that starts with its only dot has no extension.
        assertEquals("", FileTypesKt.getFilenameExtension(".nomedia"));
        assertEquals("b.jpg", FileTypesKt.getFilenameFromPath("/a/b.jpg"));
        assertEquals("/a", FileTypesKt.getParentPath("/a/b.jpg"));
        // The upper-case extension still maps to its MIME type.
        assertEquals("image/x-nikon-nef", FileTypesKt.getMimeTypeFromPathName("/a/r.NEF"));
        assertEquals("*/*", FileTypesKt.getMimeTypeFromPathName("/a/r"));
        assertTrue(FileTypesKt.isImageFast("A.JPG") && FileTypesKt.isVideoFast("v.3gpp") && FileTypesKt.isRawFast("r.dng"));
        assertTrue(FileTypesKt.isMediaFile("x.gif") && FileTypesKt.isMediaFile("x.svg"));
        assertFalse(FileTypesKt.isMediaFile("x.txt") || FileTypesKt.isImageFast("x.mp4"));
        // A string that is not a number gives the default passed in.
        assertEquals(5, FileTypesKt.parseInt("x", 5));
    }

    @Test
    public void viewModelsTurnStreamsIntoResourceStates() {
        // The progress callback passed to getDirectories reports each folder as it is found.
        RxUseCase<MediaItem> folders = new RxUseCase<MediaItem>() {
            @Override
            public Flowable<MediaItem> buildFlowable(Map<String, ?> map, ResultCallback<MediaItem> callback) {
                return repository.getDirectories(null, false, callback);
            }
        };
        List<String> states = new ArrayList<>();
        // Records each state as its class name, plus the folder name when the state carries a
        // value.
        folders.resourceLiveData.observeForever(r -> states.add(r.getClass().getSimpleName() + (r.value != null ? " " + ((MediaItem) r.value).name : "")));
        folders.load(Collections.emptyMap());
        // Loading comes first, then one Progress for each folder in listing order, and Empty last.
        assertEquals("[Loading, Progress Camera, Progress Camera2, Progress Screens, Empty]", states.toString());
        List<Object> results = new ArrayList<>();
        // The supplier's value is passed to the success callback, which runs at once because of
        // the trampoline scheduler.
        folders.subscribe(() -> path("Empty"), r -> { results.add(r); return kotlin.Unit.INSTANCE; }, e -> { results.add(e); return kotlin.Unit.INSTANCE; });
        assertEquals(Collections.singletonList(path("Empty")), results);
        FlowableUseCase<String> hidden = new FlowableUseCase<String>() {
            @Override
            public Flowable<List<String>> buildFlowable(Map<String, ?> map) {
                return repository.getHiddenFolders();
            }
        };
        hidden.load(Collections.emptyMap());
        // The hidden-folder list becomes the data of the latest resource.
        assertEquals(Collections.singletonList(path("Secret") + "/"), hidden.resourceLiveData.getValue().data);
        // A reload drops the earlier load's stream, so a late list from it does not replace the new one.
        List<PublishProcessor<List<String>>> streams = Arrays.asList(PublishProcessor.create(), PublishProcessor.create());
        FlowableUseCase<String> reloaded = new FlowableUseCase<String>() {
            // Counts loads, so the first load uses stream 0 and the second stream 1.
            int loads;

            @Override
            public Flowable<List<String>> buildFlowable(Map<String, ?> map) {
                return streams.get(loads++);
            }
        };
        reloaded.load(Collections.emptyMap());
        reloaded.load(Collections.emptyMap());
        // The newer stream emits first and the older one after. The value stays "new", so the
        // first subscription ended with the reload.
        streams.get(1).onNext(Collections.singletonList("new"));
        streams.get(0).onNext(Collections.singletonList("old"));
        assertEquals(Collections.singletonList("new"), reloaded.resourceLiveData.getValue().data);
    }

    @Test
    public void sortOrdersOfFilesFoldersAndComparators() {
        String[] expected = {"[clip.mp4 3, b.jpg 1, a.png 1]", "[b.jpg 1, clip.mp4 3, a.png 1]", "[a.png 1, clip.mp4 3, b.jpg 1]"};
        // Each sort value is paired with the expected order at the same index.
        int[] sorts = {ConfigValues.NAME_DESCENDING, ConfigValues.SIZE_ASCENDING, ConfigValues.LAST_MODIFIED_DESCENDING};
        for (int i = 0; i < sorts.length; i++) {
            settings().edit().putInt("images_in_dir_sort", sorts[i]).commit();
            // By name descending: clip, b, a. By size ascending: b.jpg (10 bytes), clip.mp4 (30),
            // then the PNG. By modification time descending: a at 5000, clip at 4000, b at 3000.
            assertEquals(expected[i], files("Camera", false));
        }
        // Folders come in the order of their first file: by display name descending, by date taken.
        settings().edit().putInt("images_dir_sort", ConfigValues.NAME_DESCENDING).commit();
        // Each folder's first file in name-descending order is s.png, clip.mp4 and c.jpg. "clip"
        // sorts above "c." because 'l' comes after '.', giving Screens, Camera, Camera2.
        assertEquals("[Screens 1 1, Camera 3 3, Camera2 1 1]", describe(repository.getDirectories(null, false, null).toList().blockingGet()));
        settings().edit().putInt("images_dir_sort", 1).commit();
        // With value 1 the order matches the times written above, earliest first: Camera2 at 2000,
        // Camera's b.jpg at 3000, Screens at 6000.
        assertEquals("[Camera2 1 1, Camera 3 3, Screens 1 1]", describe(repository.getDirectories(null, false, null).toList().blockingGet()));
        // Random, chosen in the sort dialog, is kept as its own value and lists every file.
        new SortingDialog(new ContextThemeWrapper(app, R.style.AppTheme_Light), "images_in_dir_sort", ConfigValues.NAME_ASCENDING);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.sorting_dialog_radio_random)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main thread, including the settings
        // write.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConfigValues.RANDOM, settings().getInt("images_in_dir_sort", 0));
        // The random order still lists all three files in Camera.
        assertEquals(3, repository.getImagesInDirectory(path("Camera"), false, null).toList().blockingGet().size());
        List<MediaItem> items = new ArrayList<>(Arrays.asList(new MediaItem(path("Screens/s.png")), new MediaItem(path("Camera/a.png")), new MediaItem(path("Camera2/c.jpg"))));
        // Natural name descending: s, c, a.
        items.sort(NaturalDescComparator.INSTANCE);
        assertEquals("[s.png, c.jpg, a.png]", names(items));
        // Size ascending: c.jpg (5 bytes), s.png (7), then the PNG a.png.
        items.sort(SizeAscComparator.INSTANCE);
        assertEquals("[c.jpg, s.png, a.png]", names(items));
        // Modified descending: s at 6000, a at 5000, c at 2000.
        items.sort(ModifiedDescComparator.INSTANCE);
        assertEquals("[s.png, a.png, c.jpg]", names(items));
        // Path ascending: Camera/a.png, Camera2/c.jpg, Screens/s.png.
        items.sort(PathAscComparator.INSTANCE);
        assertEquals("[a.png, c.jpg, s.png]", names(items));
    }

    @Test
    public void hiddenAndExcludedRules() {
        HashSet<String> excluded = new HashSet<>(Collections.singletonList("/s/Ex"));
        // An excluded folder is refused even when hidden folders are allowed by the third
        // argument.
        assertFalse(MediaFileExtensionsKt.isFolderAllowed("/s/Ex", excluded, true));
        // Folders below an excluded path are refused too.
        assertFalse(MediaFileExtensionsKt.isFolderAllowed("/s/Ex/in", excluded, true));
        // "/s/Ex2" only starts with the same characters as "/s/Ex" and is allowed, so the match
        // works on whole path segments.
        assertTrue(MediaFileExtensionsKt.isFolderAllowed("/s/Ex2", excluded, false));
        // Secret, with its .nomedia, is refused unless the third argument is true.
        assertFalse(MediaFileExtensionsKt.isFolderAllowed(path("Secret"), excluded, false));
        assertTrue(MediaFileExtensionsKt.isFolderAllowed(path("Secret"), excluded, true));
        // With hidden shown: the .nomedia folder and the hidden picture count, the excluded folder not.
        assertEquals("[Camera 4 3, Camera2 1 1, Screens 1 1, Secret 1 1]", describe(repository.getDirectories(null, true, null).toList().blockingGet()));
        // With hidden files shown, .h.jpg is listed first, ahead of the other names.
        assertEquals("[.h.jpg 0, a.png 1, b.jpg 1, clip.mp4 3]", files("Camera", true));
        settings().edit().putBoolean("include_videos", false).commit();
        assertEquals("[.h.jpg 0, a.png 1, b.jpg 1]", files("Camera", true));
        assertEquals("[x.jpg 0]", files("Secret", true));
    }

    @Test
    public void failingStoreEndsListingsEmpty() {
        // Replaces the store with BrokenStore, whose queries throw.
        Robolectric.setupContentProvider(BrokenStore.class, MediaStoreProvider.AUTHORITY);
        List<String> events = new ArrayList<>();
        // A failing query gives an empty list, and the callback still gets its final done call.
        assertTrue(MediaQuery.INSTANCE.listFolderFiles(app, path("Camera"), false, 0, (item, done) -> events.add(item.path + done)).isEmpty());
        assertEquals("[true]", events.toString());
        // The folder listing also completes empty rather than with an error.
        assertEquals(Collections.emptyList(), repository.getDirectories(null, false, null).toList().blockingGet());
        // A store that fails while its rows are read ends the folder listing with the error.
        Robolectric.setupContentProvider(DyingStore.class, MediaStoreProvider.AUTHORITY);
        // Unlike a failing query, a failure while rows are read ends the folder stream with the
        // error.
        repository.getDirectories(null, false, null).test().assertError(IllegalStateException.class);
        FlowableUseCase<String> failing = new FlowableUseCase<String>() {
            @Override
            public Flowable<List<String>> buildFlowable(Map<String, ?> map) {
                return Flowable.error(new IOException("store down"));
            }
        };
        failing.load(Collections.emptyMap());
        // The error resource carries the exception's message.
        assertEquals(new Resource.Error<>("store down"), failing.resourceLiveData.getValue());
    }

    /** A media store whose queries fail. */
    public static class BrokenStore extends MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            throw new IllegalStateException("store down");
        }
    }

    /** A media store whose rows cannot be read, as when its process dies. */
    public static class DyingStore extends MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Wraps the real cursor, so the query succeeds and the failure comes at the first
            // moveToNext.
            return new CursorWrapper(super.query(uri, projection, selection, selectionArgs, sortOrder)) {
                @Override
                public boolean moveToNext() {
                    throw new IllegalStateException("store died");
                }
            };
        }
    }

    private SharedPreferences settings() {
        // The default preferences, where this test writes settings such as "excluded_folder" for
        // the code under test to read.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(app);
    }

    private String path(String relative) {
        return new File(root, relative).getPath();
    }

    private String files(String folder, boolean showHidden) {
        // Lists the folder through the repository as "name type" entries, for example "a.png 1".
        return repository.getImagesInDirectory(path(folder), showHidden, null).toList().blockingGet().stream()
                .map(f -> f.name + " " + f.type).collect(Collectors.toList()).toString();
    }

    private static String describe(List<MediaItem> folders) {
        // Gives each folder as "name count type", for example "Camera 3 3".
        return folders.stream().map(f -> f.name + " " + f.count + " " + f.type).collect(Collectors.toList()).toString();
    }

    private static String names(List<MediaItem> items) {
        return items.stream().map(i -> i.name).collect(Collectors.toList()).toString();
    }

    private void file(String relative, int size, long modified) throws IOException {
        File file = new File(root, relative);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes, so the file's length equals size.
            out.write(new byte[size]);
        }
        // Modification times are given in seconds and set in milliseconds.
        file.setLastModified(modified * 1000);
    }

    private void picture(String relative, int width, int height, long modified) throws IOException {
        File file = new File(root, relative);
        file.getParentFile().mkdirs();
        write(file, width, height);
        file.setLastModified(modified * 1000);
    }

    private static void write(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the file decodes back to width ×
            // height exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
