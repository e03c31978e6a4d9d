/*
 * Screen that lists excluded folders and lets the user remove them with multi-select.
 * createViewModel builds the FolderViewModel that loads the paths. createAdapter wires tap and
 * long-press handlers into FolderAdapter. startSelection creates the contextual action bar on
 * first use, and updateCabTitle keeps its title matched to the selection or tears the bar down
 * when nothing is selected. removeSelected edits the comma-separated "excluded_folder" setting and
 * the list together. actionMode is the shared state: startSelection sets it, and the title,
 * removal and back-press code read it.
 */
package app.folders.picker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.imageviewer.App;
import com.app.imageviewer.R;

import java.util.ArrayList;
import java.util.Map;

import app.cab.ActionModeController;
import app.cab.ContextualActionBarController;
import app.images.data.ImagesCacheImpl;
import app.images.data.ImagesCacheStore;
import app.images.data.ImagesRepositoryImpl;
import app.images.data.RemoteDataSource;
import app.images.load.ImagesListTask;
import app.media.folder.MediaStoreImageRepository;
import app.resource.ResourceViewModel;
import app.screen.Restorable;
import app.settings.AppSettings;
import app.theme2.ThemeValues;
import app.transform.TransformerImpl;
import app.core.ui.adapter.BaseItem;
import app.ui.screen.StateFragment;
import app.util.Extensions;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AddFoldersFragment extends StateFragment implements Restorable, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set by startSelection, which reuses it as long as it is non-null instead of building a new
     * bar.
     */
    public ActionModeController actionMode;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_images;
    }

    @Override
    public void releaseViews() {
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Items are not laid out in reverse.
        return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public BaseItem<ExcludedFolder, ?> createAdapter() {
        return new FolderAdapter(new ItemClickHandler(this), new ItemLongClickHandler(this));
    }

    @Override
    public void setActionBar(AppCompatActivity activity) {
        // The superclass setup runs first. The title and up icon are each skipped when there is no
        // host or no support action bar.
        super.setActionBar(activity);
        AppCompatActivity host = getHostActivity();
        ActionBar actionBar;
        if (host != null) {
            actionBar = host.getSupportActionBar();
        } else {
            actionBar = null;
        }

        if (actionBar != null) {
            actionBar.setTitle(R.string.excluded_folder);
        }

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }

        this.setBackgroundColor(ThemeValues.backgroundColor);
        // Without this flag the fragment's onCreateOptionsMenu is not called.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is registered here and unregistered in onDestroy, so it stays registered
        // from attach until destroy.
        AppSettings.Companion.getInstance(context).registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSettings.Companion companion = AppSettings.Companion;
        Context context = this.getContentContext();
        companion.getInstance(context).unregisterListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public ResourceViewModel createViewModel() {
        // Builds the loading chain from the inside out: MediaStoreImageRepository over the App
        // instance, a remote source, a cache store, the images repository, then the list task that
        // the factory hands to FolderViewModel.
        FolderViewModelFactory factory = new FolderViewModelFactory(new ImagesListTask(new TransformerImpl<>(),
                new ImagesRepositoryImpl(new ImagesCacheStore(new ImagesCacheImpl()),
                        new RemoteDataSource(new MediaStoreImageRepository(App.getInstance())))));
        // With this fragment as owner, the provider returns the FolderViewModel that already
        // exists for it. The factory runs only when none exists yet.
        return new ViewModelProvider(this, factory).get(FolderViewModel.class);
    }

    @Override
    public void onScreensCleared() {
    }

    @Override
    public int getScreenCount() {
        return 2;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves every options item unhandled here.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_folders, menu);
    }

    @Override
    public void restore(Bundle bundle) {
    }

    @Override
    public Map<String, Object> buildParams() {
        // No load parameters are supplied.
        return null;
    }

    /**
     * With nothing selected the action bar is destroyed instead of retitled; otherwise the title
     * reads "selected/total", for example "3/12".
     */
    public final void updateCabTitle() {
        FolderAdapter adapter = (FolderAdapter) this.getAdapter();
        // A null adapter does not count as an empty selection; it falls through to the retitling
        // below.
        if (adapter != null && adapter.selectedCount == 0) {
            ActionModeController controller = this.actionMode;
            if (controller != null) {
                controller.destroy();
            }

            return;
        }

        AppCompatActivity host = this.getHostActivity();
        if (host != null) {
            ActionModeController controller = this.actionMode;
            if (controller != null) {
                StringBuilder builder = new StringBuilder();
                FolderAdapter selectedAdapter = (FolderAdapter) this.getAdapter();
                StringBuilder title = builder.append(String.valueOf(selectedAdapter != null ? Integer.valueOf(selectedAdapter.selectedCount) : null))
                        .append("/");
                FolderAdapter countAdapter = (FolderAdapter) this.getAdapter();
                ActionModeController titled = controller.setTitle(title.append(String.valueOf(countAdapter != null ? Integer.valueOf(countAdapter.getItemCount()) : null))
                        .toString());
                if (titled != null) {
                    // fadeIn runs only when setTitle returns a controller, and it needs the host
                    // activity. For this reason no title is set without a host.
                    titled.fadeIn(host);
                }
            }
        }
    }

    /**
     * A long press opens the contextual action bar on first use, selects the item at index, and
     * returns true so the press counts as handled.
     */
    public static final boolean startSelection(AddFoldersFragment fragment, int index) {
        AppCompatActivity host = fragment.getHostActivity();
        if (host != null) {
            ActionModeController controller = fragment.actionMode;
            // Only the first long press builds a bar. Later presses reuse the existing controller,
            // so the callback and menu are set up once.
            if (controller == null) {
                ContextualActionBarController cab = new ContextualActionBarController();
                controller = cab;
                cab.setCallback(new ActionModeCallback(fragment));
                // The bar is inflated into the cab_stub view with the remove-only menu.
                cab.createCab(host, R.id.cab_stub, R.style.PopUpThemeDark, R.menu.cab_remove_only);
                cab.setBackgroundColor(ThemeValues.cabBackgroundColor);
            }

            fragment.actionMode = controller;
        }

        // The item is selected even without a host, but then no bar exists to show the count.
        FolderAdapter adapter = (FolderAdapter) fragment.getAdapter();
        if (adapter != null) {
            FolderAdapter itemsAdapter = (FolderAdapter) fragment.getAdapter();
            // index must be a valid position in items, since the item is read directly from that
            // list.
            adapter.selectItem(itemsAdapter != null ? (ExcludedFolder) itemsAdapter.items.get(index) : null, index, true);
        }

        // Called after selecting so the title counts the new item; for 1 of 12 rows it reads
        // "1/12".
        fragment.updateCabTitle();
        return true;
    }

    public final void setBackgroundColor(int color) {
        getContentView().setBackgroundColor(color);
    }

    public static final OnBackPressedCallback createBackCallback(AddFoldersFragment fragment) {
        // Each call builds a new, enabled callback; none is cached.
        return new BackPressCallback(fragment, true);
    }

    /**
     * Removes the selected paths from the stored exclusion string, then from the list, and
     * closes the bar, keeping the selection flags.
     */
    public static final void removeSelected(AddFoldersFragment fragment) {
        AppCompatActivity host = fragment.getHostActivity();
        if (host != null) {
            FolderAdapter adapter = (FolderAdapter) fragment.getAdapter();
            ArrayList<String> items;
            if (adapter != null) {
                ArrayList<ExcludedFolder> selected = adapter.getSelectedItems();
                // The list is sized to the selection's size, or 10 if that size is not known.
                items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                for (ExcludedFolder folder : selected) {
                    items.add(folder.path);
                }
            } else {
                items = new ArrayList<>();
            }

            AppSettings settings = AppSettings.Companion.getInstance(host);
            // Missing or null values are treated as an empty string.
            String currentFolders = settings.preferences.getString("excluded_folder", "");
            if (currentFolders == null) {
                currentFolders = "";
            }

            // Excluded folders are kept as one comma-separated string; drop each selected path from it
            if (!currentFolders.isEmpty()) {
                // Each pass rebuilds currentFolders, so later paths are checked against the
                // already-shortened string. With stored "ab,c" and path "a", no entry equals "a",
                // so the rebuilt string is still "ab,c". minus drops only the first equal entry,
                // so a path stored twice leaves one copy.
                for (String path : items) {
                    // Matching "path," first also removes the trailing separator, so "a,b," minus
                    // "a" leaves "b,". A path with no comma after it, such as the last entry, goes
                    // with the comma before it, so "a,b" minus "b" leaves "a".
                    if (StringsKt.contains(currentFolders, path + ",", false)) {
                        // The suffixed form is used only for the contains test; removeSuffix
                        // strips the comma again before the entry is removed.
                        path = path + ",";
                    } else if (!StringsKt.contains(currentFolders, path, false)) {
                        // Paths that appear nowhere in the string are skipped without rebuilding
                        // it.
                        continue;
                    }

                    // Only that whole entry goes, never part of a longer stored path.
                    currentFolders = String.join(",", CollectionsKt.minus(
                            StringsKt.split(currentFolders, new String[]{","}, false, 0), StringsKt.removeSuffix(path, ",")));
                }

                // Runs only when the stored string was non-empty; the list rows below are removed
                // either way.
                settings.preferences.putString("excluded_folder", currentFolders);
            }

            FolderAdapter listAdapter = (FolderAdapter) fragment.getAdapter();
            if (listAdapter != null) {
                // Rows are removed whether or not their paths were found in the stored string.
                listAdapter.removeSelectedItems();
            }

            ActionModeController controller = fragment.actionMode;
            if (controller != null) {
                controller.finish(false);
            }
        }
    }
}
