/*
 * Shows the images of one directory in a RecyclerView, as a grid or a list, and runs a contextual
 * action bar for selecting, deleting, hiding, renaming, sharing and inspecting them. Data comes
 * from the DirectoryImageLoader view model built in createViewModel, using the parameters from
 * buildParams. The fragment listens to AppSettings. A change to the layout mode, column count or
 * file-name setting rebuilds the layout manager, and sometimes the adapter, while keeping the
 * loaded items. A change to sorting or hidden-file visibility reloads the data. A tap opens an
 * image through the host's ImageClickListener, or toggles its selection while the action bar is
 * live, and a long press starts the bar. setActionBar must run before any preference callback
 * reaches bindSelection, because it first assigns the lateinit touchListener.
 */
package app.pelvarix

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.common.intent.IntentUtils
import app.base.share.ShareHelper
import app.cab.ActionModeController
import app.cab.ContextualActionBarController
import app.media.folder.MediaStoreImageRepository
import app.images.load.ImagesListTask
import app.images.data.ImagesCacheImpl
import app.images.data.ImagesCacheStore
import app.images.data.ImagesRepositoryImpl
import app.images.data.RemoteDataSource
import app.media.DetailedMediaItem
import app.resource.ResourceViewModel
import app.screen.Restorable
import app.settings.AppSettings
import app.sorting.dialog.PropertiesDialog
import app.sorting.dialog.SortingDialog
import app.theme2.ThemeValues
import app.transform.TransformerImpl
import app.ui.screen.SimpleRecyclerScreen
import app.ui.screen.StateFragment
import app.ui.selection.SelectionHolder
import app.ui.touch.RangeTouchAttacher
import app.ui.touch.NoOpTouchAttacher
import app.ui.touch.TouchAttacher
import app.util.applySchedulers
import app.util.decrementCounter
import app.util.isDocumentWritePermissionRequired
import app.util.isDragSelectEnabled
import app.util.searchManager
import app.util.setLatin
import app.util.showConfirmationDialog
import app.util.showInFolder
import app.util.showRenameDialog
import app.util.takePersistableUri
import com.app.imageviewer.App
import com.app.imageviewer.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * The type arguments tie the screen to an ImageAdapter of DetailedMediaItem rows loaded by
 * DirectoryImageLoader. Saved state comes back through restore, and setting changes arrive through
 * onSharedPreferenceChanged.
 */
class ImagesInDirFragment : StateFragment<ImageAdapter, DetailedMediaItem, DirectoryImageLoader>(), Restorable, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onAttach only when the host context implements the interface. Otherwise a tap outside
     * selection mode only copies the items into SelectionHolder.
     */
    var imageClickListener: ImageClickListener? = null

    var directoryPath: String? = null
    /**
     * Shown with folderName in the action bar title, e.g. folderName "Camera" and imageCount 12
     * give "Camera(12)".
     */
    @JvmField var imageCount = 0
    /**
     * Stays null until the first long press and is then reused. The click handler checks
     * isDestroyed to choose between opening an image and toggling its selection.
     */
    @JvmField var actionModeController: ActionModeController? = null
    lateinit var touchListener: TouchAttacher
    /**
     * The fallback passed to getColumnCount when no "images_in_dir" value is stored. The column
     * menu items update it.
     */
    var columnCount = 4
    var folderName: String = ""
    // The running hide or unhide, disposed with the screen.
    private var visibilityTask: Disposable? = null

    interface ImageClickListener {
        fun onImageClick(dir: String?, item: DetailedMediaItem?, position: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImageClickListener) {
            imageClickListener = context
        }
        // Registers with the shared settings so that onSharedPreferenceChanged receives key
        // changes while the fragment lives. onDestroy removes it again.
        AppSettings.getInstance(context).registerListener(this)
    }


    override fun getLayoutResId() = R.layout.fragment_images

    override fun onScreensCleared() {
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.getInstance(getSafeContext()!!).unregisterListener(this)
        // Disposes the hide or unhide subscription so its error and completion callbacks no longer
        // run against this destroyed fragment.
        visibilityTask?.dispose()
    }

    override fun getScreenCount(): Int {
        return 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createScreens() {
        super.createScreens()

    }

    /**
     * Missing ints read as 0. Missing strings fall back to the empty default given here. A null
     * bundle leaves every field as it was.
     */
    override fun restore(bundle: Bundle?) {
        bundle?.run {
            columnCount = getInt("column-count")
            directoryPath = getString("param:dir", "")
            imageCount = getInt("image-count")
            folderName = getString("image-name", "")
        }
    }

    /**
     * The show-hidden flag is read when this is called, so a loadData after setShowHidden picks up
     * the new value.
     */
    override fun buildParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        params["param:dir"] = directoryPath
        params["param:showHidden"] = App.getInstance().isShowHidden()
        return params
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // Only mode 1 gives a list. Every other value, including the 2 saved by the grid menu
        // item, gives a grid whose span is the stored column count or columnCount.
        return if (getViewMode() == 1)
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        else
            GridLayoutManager(context, AppSettings.getInstance(context)
                    .getColumnCount("images_in_dir", columnCount))
    }

    override fun createAdapter(): ImageAdapter {
        // The first lambda handles taps and the second handles long presses, which always start
        // action mode and return true.
        return ImageAdapter(getViewMode(),
                { _, pos ->
                    if (actionModeController == null || actionModeController!!.isDestroyed()) {
                        // Every current item, not only the tapped one, is copied into
                        // SelectionHolder before the click is forwarded with its position.
                        SelectionHolder.selectedItems = ArrayList(getAdapter()?.items ?: ArrayList())
                        imageClickListener?.onImageClick(directoryPath, getAdapter()?.items?.get(pos), pos)
                    } else {
                        // While the bar is live, a tap toggles the item's selection.
                        // updateActionMenu then destroys the bar if the count has dropped to zero.
                        getAdapter()?.toggleSelection(getAdapter()?.items?.get(pos), pos)
                        updateActionMenu()
                    }
                }, { _, pos ->
            startActionMode(pos); true
        })
    }

    override fun setActionBar(compatActivity: AppCompatActivity?) {
        super.setActionBar(compatActivity)
        if (compatActivity != null) {
            // Drag selection is chosen by the current setting each time the action bar is set.
            touchListener = if (isDragSelectEnabled()) {
                RangeTouchAttacher()
            } else {
                NoOpTouchAttacher()
            }

            // When no adapter is attached yet, a newly created one is handed only to the touch
            // attacher.
            touchListener.configure(compatActivity, getAdapter() ?: createAdapter())
            //saved values
            getAdapter()?.run {
                // The adapter's delegate is cast to PelvaRixAdapter so its column count follows
                // the stored setting.
                val columns = AppSettings.getInstance(compatActivity)
                        .getColumnCount("images_in_dir", this@ImagesInDirFragment.columnCount)
                (delegateManager.delegate as PelvaRixAdapter).columnCount = columns
            }

            // listener
            getAdapter()?.setOnSelectionChangeListener { _, _ -> updateActionMenu() }

            touchListener.attachTo(screenView.view as RecyclerView)
            val ab = getCompatActivity()?.supportActionBar
            (screenView as SimpleRecyclerScreen<*>).run {
                updateTitle(ab)
                ab?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
                // Without this, onCreateOptionsMenu would not be called for this fragment.
                setHasOptionsMenu(true)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The value returned by decrementCounter becomes the new fallback columnCount.
            R.id.decrease_column -> getSafeContext()?.let { columnCount = AppSettings.getInstance(it)
                    .decrementCounter("images_in_dir", columnCount) }
            R.id.increase_column -> getSafeContext()?.let {
                val appSettings = AppSettings.getInstance(it)
                val current = appSettings.getColumnCount("images_in_dir", columnCount)
                // Writes the key that the "images_in_dir" branch of onSharedPreferenceChanged
                // answers. For example, a stored 4 is written as 5, and columnCount becomes 5.
                appSettings.preferences.putInt("images_in_dir", current + 1)
                columnCount = current + 1
            }
            // Only saves the mode. The view is rebuilt by the "images_in_dir_ui" branch of
            // onSharedPreferenceChanged.
            R.id.menu_view_as_grid -> saveViewMode(2)
            R.id.menu_view_as_list -> saveViewMode(1)
            R.id.stop_showing_hidden,
            R.id.temporarily_show_hidden -> { App.getInstance().setShowHidden(item.itemId == R.id.temporarily_show_hidden); loadData() }
            // Uses the "images_in_dir_sort" key, whose change makes onSharedPreferenceChanged
            // reload the data.
            R.id.menu_sort_by -> getSafeContext()?.let { SortingDialog(it, "images_in_dir_sort", AppSettings.defaultSort) }

        }
        // Returns false for every item, including the ones handled above.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
        inflater.inflate(R.menu.menu_column_count, menu)
        inflater.inflate(R.menu.menu_hidden_files, menu)
        inflater.inflate(R.menu.menu_ui_mode_image_in_dir, menu)

        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val manager = fragmentActivity.searchManager
            val searchItem = menu.findItem(R.id.search)
            // The safe cast means that, without a SearchView action view, no searchable info or
            // query listener is set.
            val searchView = searchItem?.actionView as? SearchView
            if (searchView != null) {
                searchView.setSearchableInfo(manager.getSearchableInfo(activity?.componentName))
                searchView.isSubmitButtonEnabled = false
                searchView.setOnQueryTextListener(SearchQueryListener(this, manager))
            }

            searchItem.setOnActionExpandListener(ActionExpandListener(this))
        }

        val viewMode = getViewMode()
        // The column buttons appear only in mode 2, although createLayoutManager builds a grid for
        // every mode other than 1.
        menu.findItem(R.id.increase_column)?.setVisible(viewMode == 2)
        menu.findItem(R.id.decrease_column)?.setVisible(viewMode == 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // Any result other than RESULT_OK is ignored, whatever its request code.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 101) {
            val compatActivity = getCompatActivity()
            if (compatActivity != null) {
                val appSettings: AppSettings = AppSettings.getInstance(compatActivity)
                // Takes a persistable permission on the returned URI and stores the resulting
                // string under "uri".
                val permissions = resultData?.takePersistableUri(compatActivity)
                appSettings.preferences.putString("uri", permissions)
            }
        }
    }

    override fun releaseViews() { }

    override fun createViewModel(): DirectoryImageLoader {
        // Builds the loading chain: a MediaStore repository, a remote data source, a cache store,
        // a repository, and a list task with a transformer.
        val viewModelFactory = ViewModelFactory(
                ImagesListTask(TransformerImpl(),
                        ImagesRepositoryImpl(ImagesCacheStore(ImagesCacheImpl()),
                                RemoteDataSource(MediaStoreImageRepository(App.getInstance())))))
        val factory = ViewModelFactoryProvider(viewModelFactory)
        // The model is scoped to this fragment's view model store, and reading value creates it at
        // once.
        return createViewModelLazy(DirectoryImageLoader::class, ViewModelStoreProvider(this), factory).value
    }

    override fun findEmptyView(contentView: View): View? {
        val emptyTextView = super.findEmptyView(contentView)
        (emptyTextView as? TextView)?.setLatin(R.string.no_media_in_device)
        return emptyTextView
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // A null key matches no branch, so it is dropped early.
        if (key == null) return
        when (key) {
            "images_in_dir_ui" -> {
                val ctx = getSafeContext() ?: return
                // The adapter is built with the view mode, so a new mode needs a new adapter. The
                // old items are handed to it without a reload, and the menu is invalidated so the
                // column buttons follow the mode.
                applyLayoutManager(createLayoutManager(ctx))
                val items = getAdapter()?.items
                attachAdapter(createAdapter())
                bindSelection(ctx)
                activity?.invalidateOptionsMenu()
                getAdapter()?.updateItems(items) ?: return
            }
            "images_in_dir" -> {
                val ctx = getSafeContext() ?: return
                // A column change keeps the adapter and only replaces the layout manager and the
                // delegate's column count.
                applyLayoutManager(createLayoutManager(ctx))
                getAdapter()?.apply {
                    val columns = AppSettings.getInstance(ctx)
                            .getColumnCount("images_in_dir", this@ImagesInDirFragment.columnCount)
                    (delegateManager.delegate as PelvaRixAdapter).columnCount = columns
                } ?: return
            }
            "show_file_name" -> {
                //refresh views
                val ctx = getSafeContext() ?: return
                // Rebuilds the layout manager and adapter as a mode change does, but leaves the
                // options menu alone.
                applyLayoutManager(createLayoutManager(ctx))
                val items = getAdapter()?.items
                attachAdapter(createAdapter())
                bindSelection(ctx)
                getAdapter()?.updateItems(items) ?: return
            }
            "images_in_dir_sort",
            "show_hidden" -> {
                // Sorting and hidden-file visibility change what is loaded, so the list is fetched
                // again.
                loadData()
            }
        }
    }

    /**
     * Points drag selection, the selection bar's count and the thumbnail size at the adapter
     * attached now, as setActionBar does for the first one.
     */
    private fun bindSelection(ctx: Context) {
        val adapter = getAdapter() ?: return
        // touchListener is lateinit and is first assigned in setActionBar. Reaching this line
        // before that throws UninitializedPropertyAccessException.
        touchListener.configure(ctx, adapter).attachTo(screenView.view as RecyclerView)
        adapter.setOnSelectionChangeListener { _, _ -> updateActionMenu() }
        (adapter.delegateManager.delegate as PelvaRixAdapter).columnCount = AppSettings.getInstance(ctx)
                .getColumnCount("images_in_dir", columnCount)
    }

    fun confirmDelete() {
        // With no adapter the count is 0, which takes the single-item message below.
        val count = getAdapter()?.selectedCount ?: 0
        val currentActivity = activity ?: return
        // More than one selected item uses the counted message, e.g. 3 gives the multi-delete text
        // with 3. A count of 0 or 1 names the first selected path.
        val message = if (count > 1)
            currentActivity.getString(R.string.multi_delete_confirm, count)
        else
            currentActivity.getString(R.string.delete_confirm, getAdapter()?.getFirstSelectedItemPath())
        MaterialAlertDialogBuilder(currentActivity)
                .setTitle(R.string.delete)
                .setMessage(message)
                .setPositiveButton(R.string.ok, DeleteClickListener(this, count))
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    fun confirmHide(hide: Boolean) {
        val adapter = getAdapter() ?: return
        val count = adapter.selectedCount
        val currentActivity = activity ?: return
        // Chooses the message as confirmDelete does, with the hide or unhide variant picked by the
        // flag.
        val message = if (count > 1)
            currentActivity.getString(if (hide) R.string.multi_hide_confirm else R.string.multi_unhide_confirm, count)
        else
            currentActivity.getString(if (hide) R.string.hide_confirm else R.string.unhide_confirm, getAdapter()?.getFirstSelectedItemPath())
        val dialog = MaterialAlertDialogBuilder(currentActivity)
                .setTitle(if (hide) R.string.hide else R.string.unhide)
                .setMessage(message)
                .setPositiveButton(R.string.ok, ConfirmClickListener(this, count, hide))
                .setNegativeButton(R.string.cancel, null)
                .create()
        // Don't show the dialog on an activity that is already finishing
        val baseContext = (dialog.context as ContextWrapper).baseContext
        if (baseContext !is Activity || !baseContext.isFinishing) {
            dialog.show()
        }
    }

    fun createBackPressedCallback(): OnBackPressedCallback {
        return BackPressedCallback(this, true)
    }

    fun deleteSelected() {
        val fragmentActivity = activity ?: return
        val viewModel = getViewModel() as DirectoryImageLoader
        // Passes every adapter item, not a filtered selection, together with the finishing and
        // error handlers.
        val items = getAdapter()?.items ?: ArrayList()
        viewModel.deleteSelectedItems(fragmentActivity, items, SelectionFinishAction(this), ErrorToastHandler(this))
    }

    fun setAs() {
        val path = getAdapter()?.getFirstSelectedItemPath() ?: return
        val filePath = path.removePrefix("file://")
        val fragmentActivity = activity ?: return
        IntentUtils.setAs(fragmentActivity, filePath, false, "com.app.imageviewer")
    }

    fun openContainingFolder() {
        val path = getAdapter()?.getFirstSelectedItemPath() ?: return
        val compatActivity = getCompatActivity() ?: return
        File(path).showInFolder(compatActivity)
        // Closes the action bar with the default reset after the folder is shown.
        finishActionMode()
    }

    fun renameSelectedFile() {
        val count = getAdapter()?.selectedCount ?: 0
        val compatActivity = getCompatActivity()
        // Runs only with exactly one selected item. Any other count does nothing.
        if (compatActivity != null && count == 1) {
            val path = getAdapter()?.getFirstSelectedItemPath() ?: return
            val file = File(path)
            // Writing to the SD card needs document access to be granted first
            if (file.isDocumentWritePermissionRequired(AppSettings.getInstance(compatActivity).getSdCardUri())) {
                val title = compatActivity.getString(R.string.write_permission_required)
                val message = compatActivity.getString(R.string.write_permission_required_message, "Sd Card")
                showConfirmationDialog(compatActivity, title, message, SdCardAccessDialogListener(this, count))
            } else {
                showRenameDialog(compatActivity, path, SelectionTextHandler(this, count))
            }
        }
    }

    fun openWith() {
        val path = getAdapter()?.getFirstSelectedItemPath() ?: ""
        val compatActivity = getCompatActivity() ?: return
        IntentUtils.openWith(compatActivity, path, compatActivity.packageName)
        finishActionMode()
    }

    fun shareSelectedImages() {
        val paths = getAdapter()?.getSelectedPaths()
        val context = getCompatActivity() ?: return
        ShareHelper.shareFiles(context, paths)
        // The bar is closed even if paths was null.
        finishActionMode()
    }

    fun setSelectedHidden(hide: Boolean) {
        val compatActivity = getCompatActivity() ?: return
        // The renames run through applySchedulers. The third argument to subscribe is the completion
        // action, which also receives the hide flag.
        val renameTask = Flowable.fromCallable(FileVisibilityToggler(compatActivity, this, hide))

        // The disposable is kept so onDestroy can stop the task.
        visibilityTask = renameTask.applySchedulers().subscribe(
                /* The renames are done: only logged */  LogConsumer(),
                /* A rename failed */ ErrorConsumer(compatActivity, this, hide),
                SelectionCleanupAction(this, hide))
    }

    fun showPathProperties() {
        val showHidden: Boolean = App.getInstance().isShowHidden()

        val fragmentActivity = activity ?: return
        if (activity?.isFinishing == true) return

        // More than one selected item gives a properties dialog for the path list. Otherwise the
        // first selected path is used, and nothing opens when there is none.
        if ((getAdapter()?.selectedCount ?: 0) > 1) {
            val paths = getAdapter()?.getSelectedPaths() ?: ArrayList()
            PropertiesDialog(fragmentActivity, paths, showHidden)
        } else {
            val path = getAdapter()?.getFirstSelectedItemPath() ?: return
            PropertiesDialog(fragmentActivity, path, showHidden)
        }
    }

    fun startActionMode(index: Int): Boolean {

        // The popup theme follows the current dark or light setting.
        val optionsTheme = if (ThemeValues.isDarkTheme)
            R.style.PopUpThemeDark
        else
            R.style.PopUpThemeLight

        // Start the CAB
        val compatActivity = getCompatActivity()
        // A controller is created only when none exists, and then reused even after
        // updateActionMenu has destroyed it. With no activity it stays null.
        actionModeController = actionModeController ?: compatActivity?.let {
            val controller = ContextualActionBarController()
            controller.setCallback(ActionModeCallback(this, optionsTheme))
            controller.createCab(it, R.id.cab_stub, optionsTheme, R.menu.cab_images)
                    .setBackgroundColor(ThemeValues.primaryColor)
        }

        // Selects the long-pressed item, refreshes the bar, and gives the touch attacher the index
        // where the selection began.
        getAdapter()?.select(getAdapter()?.items?.get(index), index, true)
        updateActionMenu()
        touchListener.handleSelection(true, index)

        return true
    }

    fun finishActionMode(reset: Boolean = true) {
        actionModeController?.finish(reset)
    }

    fun updateTitle(actionBar: ActionBar?) {
        actionBar?.title = "$folderName($imageCount)"
    }

    fun updateActionMenu() {
        // With zero selected items the bar is destroyed. A missing adapter gives null, which is
        // not 0, so the code goes on.
        if (getAdapter()?.selectedCount == 0) {
            actionModeController?.destroy()
            return
        }

        val menu = actionModeController?.getMenu()
        val all = getAdapter()?.getSelectedItems()

        menu?.findItem(R.id.cab_rotate)?.setVisible(false)
        // File.isHidden on Android means a name starting with a dot. A mix such as "a.jpg" and
        // ".b.jpg" shows both the hide and unhide items.
        menu?.findItem(R.id.cab_hide)?.setVisible(all != null && all.isNotEmpty() && all.any { File(it.path).isHidden.not() })
        menu?.findItem(R.id.cab_unhide)?.setVisible(all != null && all.isNotEmpty() && all.any { File(it.path).isHidden })
        // Open-with and set-as appear only for exactly one selected item, matching the single-path
        // actions.
        menu?.findItem(R.id.cab_open_with)?.setVisible(all != null && all.size == 1)
        menu?.findItem(R.id.cab_set_as)?.setVisible(all != null && all.size == 1)

        val compatActivity = getCompatActivity() ?: return
        // The title reads selected over total, e.g. 3 of 40 items gives "3/40".
        actionModeController!!.setTitle(getAdapter()?.selectedCount.toString()
                + "/"
                + getAdapter()?.itemCount).fadeIn(compatActivity)
    }

    fun saveViewMode(mode: Int) {
        val ctx = getSafeContext() ?: return
        val settings = AppSettings.getInstance(ctx)
        // The write triggers the "images_in_dir_ui" branch of onSharedPreferenceChanged, which
        // swaps the layout and adapter.
        settings.preferences.putInt("images_in_dir_ui", mode)
    }

    fun getViewMode(): Int {
        // Without a context, AppSettings.defaultLayoutMode is the fallback mode; it is also the default
        // when nothing is stored.
        val ctx = getSafeContext() ?: return AppSettings.defaultLayoutMode

        val settings = AppSettings.getInstance(ctx)
        return settings.readInt("images_in_dir_ui", AppSettings.defaultLayoutMode)
    }
}
