/*
 * Fragment that wires a FolderViewModel to a FolderAdapter of hidden folders. The view model is
 * fed by a chain of ImagesListTask, ImagesRepositoryImpl, a cache store and a MediaStore-backed
 * source. startSelection lazily builds a contextual action bar, marks a row selected and refreshes
 * the selected/total title through updateCabTitle. unhideSelected collects the selected paths and
 * passes them to the repository's deleteNoMediaFiles, sending each result or error to handler
 * objects. actionMode is the state these methods share: it is created once and destroyed by
 * updateCabTitle when the selection empties.
 */
package app.folders;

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

import com.app.imageviewer.App;
import com.app.imageviewer.R;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen listing hidden folders; it registers for settings changes on attach and unregisters in onDestroy,
 * so both calls must stay paired.
 */
public final class FolderListFragment extends StateFragment implements Restorable, SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Contextual action bar controller, null until startSelection creates it while a host activity
   * is present; updateCabTitle requires it whenever the selection count drops to zero.
   */
  public ActionModeController actionMode;

  @Override public int getLayoutResId() {
    return R.layout.fragment_images;
  }

  @Override public void onScreensCleared() {

  }

  /**
   * The title and up icon are set only when a host activity with a support action bar exists,
   * while the scroller colour and options menu are applied in every case.
   */
  @Override public void setActionBar(AppCompatActivity host) {
    super.setActionBar(host);
    AppCompatActivity activity = getHostActivity();
    ActionBar supportActionBar = activity != null ? activity.getSupportActionBar() : null;
    if (supportActionBar != null) supportActionBar.setTitle(R.string.hidden_folder);
    if (supportActionBar != null) supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
    applyScrollerColor(ThemeValues.scrollerColor);
    setHasOptionsMenu(true);
  }

  /**
   * Vertical, non-reversed list of folders.
   */
  @Override public RecyclerView.LayoutManager createLayoutManager(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    inflater.inflate(R.menu.menu_add_folders, menu);
  }

  /**
   * No menu item is handled here, so every selection returns false and normal menu processing
   * continues.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    switch (item.getItemId()) {
      default:
        return false;
    }
  }

  @Override public void releaseViews() {

  }

  @Override public int getScreenCount() {
    return 2;
  }

  /**
   * The task, repository, cache store and MediaStore source are built on every call, even when the
   * provider returns a stored model and never calls the factory.
   */
  @Override public ResourceViewModel createViewModel() {
    FolderViewModelFactory folderViewModelFactory =
        new FolderViewModelFactory(new ImagesListTask(new TransformerImpl<>(),
            new ImagesRepositoryImpl(new ImagesCacheStore(new ImagesCacheImpl()),
                new RemoteDataSource(
                    new MediaStoreImageRepository(App.getInstance())))));
    // Same lookup as ViewModelProvider.get: reuse the stored model or create and store a new one.
    FolderViewModel viewModel = new ViewModelProvider(this, folderViewModelFactory).get(FolderViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026DirViewModel::class.java)");
    return viewModel;
  }

  @Override public BaseItem createAdapter() {
    return new FolderAdapter(new ItemClickHandler(this), new ItemLongClickHandler(this));
  }

  /**
   * getContentContext must still return a context after super.onDestroy, or the non-null check
   * throws before the listener is unregistered.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    AppSettings.Companion companion = AppSettings.Companion;
    Context context = getContentContext();
    Intrinsics.checkNotNull(context);
    companion.getInstance(context).unregisterListener(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * A null host reaches throw null, which raises NullPointerException; otherwise the callback
   * starts enabled.
   */
  public static final OnBackPressedCallback createBackPressedCallback(FolderListFragment host) {
    if (host == null) {
      throw null;
    }
    return new BackPressedCallback(host, true);
  }

  /**
   * Returns null; FolderViewModel.buildFlowable never reads its params.
   */
  @Override public Map<String, Object> buildParams() {
    return null;
  }

  /**
   * Removes the selected folders from the hidden list by deleting them
   * through the repository, then reports each outcome to the callbacks. With no adapter the list
   * is empty and an empty delete is still issued.
   */
  public static final void unhideSelected(FolderListFragment host) {
    ArrayList<FolderItem> items;
    FolderAdapter adapter = (FolderAdapter) host.getAdapter();
    if (adapter != null) {
      items = adapter.getSelectedItems();
    } else {
      items = new ArrayList<>();
    }
    // Because items is a collection, collectionSizeOrDefault uses its size as the initial
    // capacity; the 10 would apply only to a non-collection iterable.
    ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
    for (FolderItem folderItem : items) {
      paths.add(folderItem.path);
    }
    FolderViewModel folderViewModel = (FolderViewModel) host.getViewModel();
    UnhideResultHandler onNext = new UnhideResultHandler(host, items);
    NoOpAction onComplete = NoOpAction.INSTANCE;
    UnhideFailureHandler onError = new UnhideFailureHandler(host);
    Intrinsics.checkNotNullParameter(paths, "items");
    Intrinsics.checkNotNullParameter(onNext, "onNext");
    Intrinsics.checkNotNullParameter(onComplete, "onComplete");
    Intrinsics.checkNotNullParameter(onError, "onError");
    ImagesListTask imagesListTask = folderViewModel.imageProvider;
    // A null imageProvider raises NullPointerException here, before any delete is started.
    if (imagesListTask == null) {
      throw null;
    }
    Intrinsics.checkNotNullParameter(paths, "items");
    // RequestMax requests an unbounded number of items, and the returned Disposable is handed to
    // the view model through addDisposable instead of being kept by the fragment.
    folderViewModel.addDisposable(imagesListTask.imagesRepository.deleteNoMediaFiles(paths).subscribe(
        new NextConsumer<>(onNext), new ErrorConsumer<>(onError),
        new CompleteAction(onComplete),
        FlowableInternalHelper.RequestMax.INSTANCE));
  }

  @Override public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);
    // Registration looks up AppSettings with the attach context, while onDestroy looks it up with
    // getContentContext.
    AppSettings.Companion.getInstance(context).registerListener(this);
  }

  /**
   * Settings changes are received but have no effect on this screen.
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

  }

  @Override public void restore(Bundle bundle) {

  }

  /**
   * Always returns true. The action bar is built only when a host activity exists and no
   * controller was created before; since updateCabTitle destroys actionMode without clearing it,
   * later selections reuse that controller. The row at index is then marked selected before the
   * title is refreshed.
   */
  public static final boolean startSelection(FolderListFragment host, int index) {
    AppCompatActivity activity = host.getHostActivity();
    if (activity != null) {
      if (host.actionMode == null) {
        ContextualActionBarController contextualActionBarController =
            new ContextualActionBarController();
        contextualActionBarController.setCallback(
            new CabCallback(host, R.style.PopUpThemeDark));
        host.actionMode =
            contextualActionBarController.createCab(activity, R.id.cab_stub, R.style.PopUpThemeDark,
                R.menu.cab_hidden_folders).setBackgroundColor(
                ThemeValues.cabBackgroundColor);
      }
    }
    FolderAdapter adapter = (FolderAdapter) host.getAdapter();
    if (adapter != null) {
      FolderAdapter folderAdapter = (FolderAdapter) host.getAdapter();
      // index must be a valid position in items, or get throws IndexOutOfBoundsException before
      // anything is selected.
      adapter.setSelected(folderAdapter != null ? (FolderItem) folderAdapter.items
          .get(index) : null, index, true);
    }
    host.updateCabTitle();
    return true;
  }

  /**
   * When nothing is left selected the action bar is destroyed, and actionMode must already exist
   * or the non-null check throws. Otherwise the title shows selected/total, for example "3/12".
   */
  public final void updateCabTitle() {
    FolderAdapter adapter = (FolderAdapter) getAdapter();
    if (adapter != null && adapter.selectedCount == 0) {
      ActionModeController actionModeController = actionMode;
      Intrinsics.checkNotNull(actionModeController);
      actionModeController.destroy();
      return;
    }
    // The title changes only when both a host activity and actionMode exist; with no adapter, each
    // count prints as "null".
    AppCompatActivity host = getHostActivity();
    if (host != null) {
      ActionModeController actionModeController = actionMode;
      if (actionModeController != null) {
        FolderAdapter selectedAdapter = (FolderAdapter) getAdapter();
        FolderAdapter countedAdapter = (FolderAdapter) getAdapter();
        ActionModeController
            titled =
            actionModeController.setTitle(
                String.valueOf(selectedAdapter != null ? Integer.valueOf(selectedAdapter.selectedCount) : null)
                    + "/"
                    + String.valueOf(countedAdapter != null ? Integer.valueOf(countedAdapter.getItemCount()) : null));
        if (titled != null) {
          titled.fadeIn(host);
        }
      }
    }
  }
}
