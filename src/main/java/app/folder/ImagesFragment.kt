/*
 * Drives a screen of MediaItem folders that a FolderViewModel loads through ImagesListTask. They
 * are drawn as a vertical list or a grid whose mode and column count live in AppSettings under
 * "images_dir_ui" and "images_dir". Preference changes arrive in onSharedPreferenceChanged, which
 * swaps the layout manager, rebuilds the adapter or reloads data, and uses refreshPending to hold
 * a reload until onResume while nothing is loaded yet. A long press starts a contextual action
 * bar; clicks then toggle items, and updateCabMenu keeps its menu and title in step with the
 * selection. Selection actions open dialogs or subscribe view-model tasks, and the companion
 * exposes them as static calls.
 */
package app.folder

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialState
import app.cab.ActionModeController
import app.cab.ContextualActionBarController
import app.extensions.getStringSafe
import app.extensions.gone
import app.extensions.isMarkedHidden
import app.extensions.persistableUriString
import app.extensions.setTextRes
import app.extensions.supportsRangeSelection
import app.extensions.toast
import app.files.getFilenameFromPath
import app.files.getParentPath
import app.files.toFile
import app.gallery.model.MediaItem
import app.media.folder.MediaStoreImageRepository
import app.images.data.ImagesCacheImpl
import app.images.data.ImagesCacheStore
import app.images.data.ImagesRepositoryImpl
import app.images.data.RemoteDataSource
import app.images.load.ImagesListTask
import app.resource.ResourceViewModel
import app.screen.Restorable
import app.settings.AppSettings
import app.sorting.dialog.PropertiesDialog
import app.sorting.dialog.RenameClickListener
import app.sorting.dialog.SortingDialog
import app.transform.TransformerImpl
import app.ui.screen.SimpleRecyclerScreen
import app.ui.touch.TouchAttacher
import app.ui.touch.RangeTouchAttacher
import app.ui.touch.NoOpTouchAttacher
import app.ui.MoveCursorToEnd
import app.view.OneShotLayoutListener
import app.theme2.ThemeValues
import com.app.imageviewer.App
import com.app.imageviewer.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.util.ArrayList

class ImagesFragment : app.ui.screen.StateFragment<FolderListAdapter, MediaItem, FolderViewModel>(), Restorable,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Callback for taps made outside selection mode; onAttach keeps the attaching context as the
     * listener only when it implements this interface, otherwise taps go nowhere.
     */
    interface ImageClickListener {
        fun onImageClick(view: View, item: MediaItem?)
    }

    private var imageClickListener: ImageClickListener? = null
    /**
     * Null until startSelection first creates it; createAdapter treats a null or destroyed
     * controller as "not in selection mode", so both states must be checked.
     */
    @JvmField var actionMode: ActionModeController? = null
    /**
     * Assigned in setActionBar; onSharedPreferenceChanged and startSelection use it, and reading
     * it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var touchListener: TouchAttacher
    /**
     * Fallback column count used when "images_dir" is unset; restore and the column menu items
     * overwrite it.
     */
    var columnCount = 2

    override fun getLayoutResId(): Int = R.layout.fragment_images

    /**
     * Registering here pairs with unregisterListener in onDestroy, so this fragment hears
     * preference changes from attach until destroy.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (context is ImageClickListener) {
            imageClickListener = context
        }
        AppSettings.getInstance(context).registerListener(this)
    }

    /**
     * Passes the app-wide show-hidden flag to the loader, and false when App.instance is null.
     */
    override fun buildParams(): MutableMap<String, Any> =
        hashMapOf<String, Any>().apply {
            put("param:showHidden", App.instance?.isShowHidden() ?: false)
        }

    /**
     * A null bundle keeps the current columnCount; a bundle without "column-count" yields 0, the
     * Bundle.getInt default.
     */
    override fun restore(bundle: Bundle?) {
        if (bundle != null)
            columnCount = (bundle.getInt("column-count"))
    }


    /**
     * Only a TextView empty view gets the no-media message; any other view type is returned
     * unchanged.
     */
    override fun findEmptyView(contentView: View): View {
        val view = super.findEmptyView(contentView)
        if (view is TextView) {
            view.setTextRes(R.string.no_media_in_folder)
        }

        return view
    }

    /**
     * Sets up everything selection needs: the back callback, the touch attacher, the adapter's
     * selection hook and the action bar title and home icon, then attaches touch handling to the
     * screen's view, which must be a RecyclerView or the cast throws.
     */
    override fun setActionBar(activity: AppCompatActivity) {
        super.setActionBar(activity)
        // Passing the fragment as LifecycleOwner removes the callback automatically when the
        // fragment's lifecycle is destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(this, backCallback)

        // Both branches assign the lateinit field, so attachTo below never sees it uninitialized.
        touchListener = if (supportsRangeSelection()) {
            RangeTouchAttacher()
        } else {
            NoOpTouchAttacher()
        }
        // Every selection change reruns updateCabMenu, which also closes the action bar once the
        // selected count drops to zero.
        getAdapter()?.onSelectionChange =
            { _: Int, _: Boolean ->
                updateCabMenu()
            }

        getHostActivity()?.let { host ->
            touchListener.configure(host, getAdapter() ?: createAdapter())
            if (getAdapter() != null) {
                AppSettings.getInstance(host)
                    .getInt("images_dir", columnCount)
            }
        }

        val actionBar = getHostActivity()?.supportActionBar
        actionBar?.let { bar ->
            bar.setTitle(R.string.app_name)
            bar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp)
        }

        touchListener.attachTo(screenView.view as RecyclerView)
        setHasOptionsMenu(true)
    }

    override fun getScreenCount(): Int = 2

    /**
     * Back closes selection mode only when isDestroyed is false, and then disables itself. The next
     * back press goes to the activity again.
     */
    @JvmField val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            actionMode?.run {
                if (!isDestroyed) {
                    finishActionMode(true)
                }
            }
            isEnabled = false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
    }

    /**
     * Merges four menu resources into one, wires the search item's SearchView to the activity's
     * searchable configuration and shows the column buttons only in grid mode.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)

        inflater.inflate(R.menu.menu_hidden_files, menu)
        inflater.inflate(R.menu.menu_ui_modes, menu)
        inflater.inflate(R.menu.menu_column_count, menu);
        activity?.run {
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            // The safe cast yields null when the action view is missing or not a SearchView, and
            // then the whole search setup is skipped.
            menu.findItem(R.id.search)?.actionView.let {
                it as? SearchView
            }?.run {
                setSearchableInfo(
                    searchManager.getSearchableInfo(
                        componentName
                    )
                )
                isSubmitButtonEnabled = false
                setOnQueryTextListener(SearchQueryListener(this@ImagesFragment, searchManager))
            }

            menu.findItem(R.id.search)?.setOnActionExpandListener(
                ActionExpandListener(this@ImagesFragment)
            )
        }
        // Mode 2 is what menu_view_as_grid stores; createLayoutManager treats every mode other
        // than 1 as a grid.
        val isGrid = getLayoutMode() == 2
        menu.findItem(R.id.increase_column)?.setVisible((isGrid))
        menu.findItem(R.id.decrease_column)?.setVisible((isGrid))
    }

    /**
     * Reads the column count from "images_dir" with columnCount as fallback, e.g. an unset key and
     * columnCount 2 gives a two-column GridLayoutManager; in list mode the count is read but not
     * used.
     */
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val columns = AppSettings.getInstance(context).getInt("images_dir", columnCount)
        return if (getLayoutMode() == 1) LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        else GridLayoutManager(context, columns)
    }

    /**
     * Column, sort and layout items only write settings or open a dialog; the visible change
     * follows when onSharedPreferenceChanged sees the matching key.
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            R.id.decrease_column -> {
                val context = getContentContext()
                // With no content context the method returns false before columnCount changes.
                columnCount = context?.run {
                    AppSettings.getInstance(context)
                        .decrementCounter("images_dir")
                } ?: return false
            }

            R.id.increase_column -> {
                // Reads the stored count with 2 as default and stores one more, e.g. a stored 3
                // becomes 4; no upper bound is applied here.
                val prefs = getContentContext()?.run { AppSettings.getInstance(this) }
                prefs?.run {
                    val column = getInt(
                        "images_dir",
                        2
                    ) + 1

                    preferences.putInt("images_dir", column)
                    columnCount = column
                }
            }

            // SortingDialog gets the "images_dir_sort" key and AppSettings.defaultSort; a change
            // to that key reloads folders in onSharedPreferenceChanged.
            R.id.menu_sort_by -> {
                getContentContext()?.run {
                    SortingDialog(
                        this,
                        "images_dir_sort", AppSettings.defaultSort
                    )
                } ?: return false
            }

            // invalidateOptionsMenu rebuilds the menu so the column buttons follow the new mode;
            // with no activity the method returns false early.
            R.id.menu_view_as_grid -> {
                setLayoutMode(2)
                activity?.invalidateOptionsMenu() ?: return false
            }

            R.id.menu_view_as_list -> {
                setLayoutMode(1)
                activity?.invalidateOptionsMenu() ?: return false
            }

            // Both items set the app-wide show-hidden flag, true only for temporarily_show_hidden,
            // and reload at once rather than waiting for a preference change.
            R.id.temporarily_show_hidden,
            R.id.stop_showing_hidden, -> { App.getInstance().setShowHidden(item.itemId == R.id.temporarily_show_hidden); reloadFolders() }
            else -> return false
        }

        return false
    }

    /**
     * Builds the load chain of MediaStore-backed remote source, cache store, repository and
     * transformer inside ImagesListTask; ViewModelProvider scopes the model to this fragment and
     * calls the factory only when no model is stored yet.
     */
    override fun createViewModel(): FolderViewModel {
        val useCase = ImagesListTask(
            TransformerImpl(),
            ImagesRepositoryImpl(
                ImagesCacheStore(ImagesCacheImpl()),
                RemoteDataSource(MediaStoreImageRepository(App.getInstance()))
            )
        )
        val factory = FolderViewModelFactory(useCase)
        return ViewModelProvider(this, factory).get(FolderViewModel::class.java)
    }

    /**
     * Catches up on a reload that a preference change requested while nothing was loaded; clearing
     * the flag first means several such changes cost a single reload.
     */
    override fun onResume() {
        super.onResume()
        if (refreshPending) {
            refreshPending = false
            reloadFolders()
        }
    }


    override fun releaseViews() {
    }

    override fun findEmptyMessageView(contentView: View): View {
        return contentView.findViewById<TextView>(R.id.empty)
    }

    override fun findProgressView(contentView: View): View {
        return contentView.findViewById(R.id.progressbar)
    }

    /**
     * Once data is on screen, subscribes the view model with a FolderSorter built from the
     * adapter's current items, hands results to setItems and prints errors; without a host
     * activity nothing is subscribed.
     */
    override fun onDataShown() {
        getHostActivity()?.let {
            val viewModel = getViewModel()
            viewModel.subscribe(
                FolderSorter(it, getAdapter()?.items),
                { getAdapter()?.setItems(it) },
                StackTracePrinter
            )
        }
    }

    /**
     * Each key is tested on its own. "images_dir" only swaps the layout manager, while
     * "images_dir_ui" also needs a new adapter because createAdapter bakes the layout mode into
     * it. getContentContext must be non-null for these two keys, or !! throws.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "images_dir") {
            applyLayoutManager(this.createLayoutManager(getContentContext()!!))
        }
        if (key == "images_dir_ui") {
            // Items are saved before attachAdapter so the new adapter shows the same list without
            // a reload.
            val currentItems = getAdapter()?.items
            applyLayoutManager(this.createLayoutManager(getContentContext()!!))
            attachAdapter(createAdapter())
            getAdapter()?.setItems(currentItems)
            // The new adapter gets the selection listener and the range dragging the first got.
            getAdapter()?.onSelectionChange = { _: Int, _: Boolean -> updateCabMenu() }
            getHostActivity()?.let { touchListener.configure(it, getAdapter()!!).attachTo(screenView.view as RecyclerView) }
        }
        if (key == "images_dir_sort"
        ) {
            reloadFolders()
        }
        if (key == "excluded_folder"
            || key == "pins"
        ) {
            // Excluded and pinned folders change which entries exist, so selection is closed
            // before the data is reloaded, or marked for onResume when nothing is loaded yet.
            finishActionMode()
            when (loaded) {
                true -> reloadFolders()
                else -> refreshPending = true
            }
        }
        // Hidden-file and video settings reload the same way but leave selection mode open.
        if (key == "show_hidden" ||
            key == "include_videos"
        ) {
            when (loaded) {
                true -> reloadFolders()
                else -> refreshPending = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only stores the mode; the layout manager and adapter follow through
     * onSharedPreferenceChanged for "images_dir_ui". Throws if there is no content context.
     */
    fun setLayoutMode(value: Int) {
        val prefs = AppSettings.getInstance(getContentContext()!!)
        prefs.preferences.putInt(
            "images_dir_ui",
            value
        )
    }

    /**
     * Undoes the registration made in onAttach; getContentContext must still be non-null at this
     * point or !! throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        val context = getContentContext()!!
        AppSettings.getInstance(context).unregisterListener(this)
    }

    override fun createScreens() {
        super.createScreens()
    }

    override fun onScreensCleared() {

    }

    /**
     * Falls back to AppSettings.defaultLayoutMode both when there is no context and when the setting is
     * unset.
     */
    fun getLayoutMode(): Int =
        getContentContext()?.run { AppSettings.getInstance(this) }?.run {
            readInt(
                "images_dir_ui",
                AppSettings.defaultLayoutMode
            )
        } ?: AppSettings.defaultLayoutMode


    /**
     * Outside selection mode a click shows the interstitial only while InterstitialState.shown is
     * false and the ad is loaded, sets shown so later clicks skip it, then forwards the tapped
     * item to imageClickListener. Inside selection mode the click toggles the item and refreshes
     * the action bar. A long click starts selection and returns true to consume the event.
     */
    override fun createAdapter(): FolderListAdapter {
        return FolderListAdapter(
            getLayoutMode(),
            { view, index ->
                if (actionMode == null || actionMode!!.isDestroyed) {
                    if (!InterstitialState.shown && InterstitialState.ad?.isLoaded == true) {
                        InterstitialState.ad?.show()
                        InterstitialState.shown = true
                    }
                    imageClickListener?.onImageClick(view, getAdapter()?.items?.get(index))
                } else {
                    getAdapter()?.toggleItem((getAdapter()?.items?.get(index)), index)
                    updateCabMenu()
                }
            }
        ) { _, idx ->
            startSelection(idx)
            true
        }
    }

    /**
     * Zero selected closes the bar and stops. Pin and unpin show when at least one selected item
     * is unpinned or pinned, so a mixed selection shows both; hide and unhide follow the same rule
     * on the hidden state.
     */
    fun updateCabMenu() {
        if (getAdapter()?.selectedCount == 0) {
            finishActionMode()
            return
        }

        val items = getAdapter()?.selectedItems()
        val menu = actionMode?.getMenu()

        val pin = menu?.findItem(R.id.cab_pin)
        pin?.setVisible(items?.any { !it.isPinned } ?: false)

        val unpin = menu?.findItem(R.id.cab_unpin)
        unpin?.setVisible(items?.any { it.isPinned } ?: false)

        // Folders count as hidden when the file itself is hidden or they are marked as hidden
        val hide = menu?.findItem(R.id.cab_hide)
        hide?.setVisible(items?.any { !File(it.path).isHidden && !File(it.path).isMarkedHidden() } ?: false)

        val unhide = menu?.findItem(R.id.cab_unhide)
        unhide?.setVisible(items?.any { File(it.path).isHidden || File(it.path).isMarkedHidden() } ?: false)

        // Rename applies to a single item, so it is hidden once two or more items
        // are selected.
        menu?.findItem(R.id.cab_properties)?.setVisible((items?.size ?: 0) >= 1)
        menu?.findItem(R.id.cab_rename)?.setVisible((items?.size ?: 0) <= 1)

        // The title is selected over total, e.g. three of twelve items gives "3/12"; actionMode
        // must exist here, which startSelection ensures before calling.
        actionMode!!.setTitle("${getAdapter()?.selectedCount}/${getAdapter()?.itemCount()}")
    }

    /**
     * Creates the action bar on first use, inflated into R.id.cab_stub with the cab_directories
     * menu, a popup style matching the dark or light theme and the accent color as background. It
     * then selects the pressed item, updates the bar and passes the start position to
     * touchListener.
     */
    fun startSelection(position: Int): Boolean {
        val style = if (ThemeValues.isDarkTheme) R.style.PopUpThemeDark
        else R.style.PopUpThemeLight

        getHostActivity()?.let {
            // An existing controller is reused for later selections; only a null actionMode leads
            // to a new one.
            if (actionMode == null) {
                actionMode = ContextualActionBarController().apply {
                    setCallback(
                        ActionModeCallback(
                            this@ImagesFragment, style
                        )
                    )
                }.createCab(
                    it,
                    R.id.cab_stub,
                    style,
                    R.menu.cab_directories
                ).setBackgroundColor(ThemeValues.accentColor).fadeIn(it)

            }
        }

        getAdapter()?.selectItem(
            (getAdapter()?.items?.get(position)),
            position,
            true
        )

        updateCabMenu()
        touchListener.handleSelection(true, position)
        return true
    }

    /**
     * Pins are one comma-separated string of paths under "pins". Pinning appends each checked,
     * unpinned item's path and flags it pinned, e.g. "" then /a then /b gives "/a,/b". Unpinning
     * drops each checked item's entry and writes nothing when the stored string is empty.
     */
    fun updatePins(pin: Boolean) {
        getHostActivity()?.let { host ->
            if (pin) {
                val settings = AppSettings.getInstance(host)
                val items = getAdapter()?.items ?: ArrayList()
                var pins = settings.preferences.getString("pins", "")
                for (item in items) {
                    if (item.isChecked()) {
                        val media = item as MediaItem
                        if (!media.isPinned) {
                            pins = if (pins.isNullOrEmpty()) media.path else pins + "," + media.path
                            media.isPinned = true
                        }
                    }
                }
                settings.preferences.putString("pins", pins)
            } else {
                val settings = AppSettings.getInstance(host)
                val items = getAdapter()?.items ?: ArrayList()
                var pins = settings.preferences.getString("pins", "") ?: ""
                if (pins.isNotEmpty()) {
                    for (item in items) {
                        if (item.isChecked()) {
                            val media = item as MediaItem
                            val pinned = when {
                                // The "path," form is removed first so that its separator goes
                                // too. Only that whole entry goes, never part of a longer path.
                                pins.contains(media.path + ",") -> media.path + ","
                                pins.contains(media.path) -> media.path
                                else -> continue
                            }
                            // E.g. pins "/a,/ab" and item /a: the split gives [/a, /ab], minus
                            // drops the first /a only, and "/ab" is stored.
                            pins = pins.split(",").minus(pinned.removeSuffix(",")).joinToString(",")
                            media.isPinned = false
                        }
                    }
                    settings.preferences.putString("pins", pins)
                }
            }
        }
    }

    /**
     * NoMediaToggler works on the adapter's items with the hide flag, RefreshHandler gets the same
     * flag for the result and ErrorToastHandler shows failures; nothing runs when detached from an
     * activity.
     */
    fun runHideAction(hide: Boolean) {
        val activity: FragmentActivity = activity ?: return

        val viewModel = getViewModel()
        viewModel.subscribe(
            NoMediaToggler(
                viewModel,
                activity,
                hide,
                getAdapter()?.items
            ),
            RefreshHandler(this, hide),
            ErrorToastHandler(activity)
        )

    }

    /**
     * More than one selected item uses the count message; one or zero uses the adapter's current
     * path. OK hands off to ExcludeFolderListener.
     */
    fun confirmExclude() {
        val activity = activity ?: return
        val fileCount = getAdapter()?.selectedCount ?: return


        val message = if (fileCount > 1) {
            getStringSafe(R.string.multi_exclude_confirm, fileCount)
        } else {
            getStringSafe(
                R.string.exclude_confirm,
                getAdapter()?.getCurrentPath()
            )
        }

        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle(R.string.exclude)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, ExcludeFolderListener(activity, this))
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }

    /**
     * Runs DeleteFolderMediaTask on the adapter's items, sends the outcome to DeleteResultHandler
     * and failures to ErrorDialogHandler; this method asks for no confirmation itself,
     * confirmDelete does.
     */
    fun deleteSelected() {
        val host = getHostActivity() ?: return
        val viewModel = getViewModel()
        viewModel.subscribe(
            DeleteFolderMediaTask(
                viewModel,
                host,
                getAdapter()?.items
            ),
            DeleteResultHandler(this),
            ErrorDialogHandler(host)
        )
    }


    /**
     * Acts only with exactly one selected item. A path that is empty or equals the external
     * storage root, compared ignoring case, gets a toast instead of the dialog.
     */
    fun showRenameDialog() {
        getHost() ?: return
        if (getAdapter()?.selectedCount == 1) {
            val item = getAdapter()?.firstSelected() as MediaItem? ?: return
            val file = item.path.toFile()

            // Dropping a trailing slash lets a root path written with a final slash still match
            // the root.
            val path = file.absolutePath.removeSuffix("/")
            val canRename = when {
                path.isEmpty() -> false
                path.equals(
                    Environment.getExternalStorageDirectory().absolutePath,
                    ignoreCase = true
                ) -> false
                else -> true
            }

            if (!canRename) {
                getActivity()?.toast(R.string.rename_folder_root)
                return
            }

            getActivity()?.run {
                val absolutePath = file.absolutePath
                val callback = RenameCallback(this, this@ImagesFragment, file, item)
                var name = getFilenameFromPath(absolutePath)
                // For a file whose first dot is past index 0, the text after that first dot
                // becomes the extension, e.g. "a.tar.gz" splits into "a" and "tar.gz"; a leading
                // dot, as in ".hidden", keeps the whole name.
                val index = name.indexOf(".")
                val view = layoutInflater.inflate(R.layout.dialog_rename_item, null)
                if (index > 0 && !File(absolutePath).isDirectory) {
                    val ext = name.substring(index + 1)
                    val baseName = name.substring(0, name.indexOf("."))

                    view.findViewById<AppCompatEditText>(R.id.rename_item_extension)
                        .setText(ext)
                    name = baseName
                } else {
                    view.findViewById<View>(R.id.rename_item_extension_label).gone()
                    view.findViewById<View>(R.id.rename_item_extension).gone()
                }
                view.findViewById<View>(R.id.rename_item_extension_label).gone()
                view.findViewById<View>(R.id.rename_item_extension).gone()

                view.findViewById<AppCompatEditText>(R.id.rename_item_name).setText(name)
                view.findViewById<View>(R.id.rename_item_path)
                    .let { it as AppCompatTextView }.text = getParentPath(absolutePath)
                Log.e("rename old", name + " " + getParentPath(absolutePath))

                val dialog = MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.rename)
                    .setView(view)
                    .setPositiveButton(R.string.ok, null)
                    .setNegativeButton(R.string.cancel, null)
                    .create()

                // The dialog is shown unless its base context is a finishing activity; a
                // non-activity base context always shows it.
                val wrapper: Context = (dialog.context as ContextWrapper).baseContext
                if (wrapper !is Activity || !wrapper.isFinishing) {
                    dialog.show()
                }
                ((view.findViewById<View>(R.id.rename_item_name)) as EditText).run {
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    requestFocus()
                    viewTreeObserver.addOnGlobalLayoutListener(
                        OneShotLayoutListener(this, MoveCursorToEnd(this))
                    )
                }
                // Setting the listener on the button itself, after show, stops the dialog from
                // closing automatically on OK; getButton returns the button only once the dialog
                // has been shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(RenameClickListener(dialog, view, this, absolutePath, callback))
            }
        }

    }

    /**
     * At most one selected item opens PropertiesDialog for the adapter's current path, more open
     * it with every selected path. The bar is closed afterwards, but not when the activity is
     * finishing or there is no current path, since those returns leave the whole method.
     */
    fun showProperties() {
        activity?.let {
            val activity: FragmentActivity = it
            val showHiddenFiles = AppSettings.getInstance(activity).isShowHidden()
            if (activity.isFinishing) return

            if ((getAdapter()?.selectedCount ?: 0) <= 1) {
                val path = getAdapter()?.getCurrentPath() ?: return
                PropertiesDialog(
                    activity,
                    path,
                    showHiddenFiles
                )
            } else {
                val files: ArrayList<String> = arrayListOf()
                getAdapter()?.run {
                    files.addAll(items.filter { it.selected }.map { it.path })
                }
                PropertiesDialog(
                    activity,
                    files,
                    showHiddenFiles
                )
            }

        }
        finishActionMode()
    }


    /**
     * The title follows the hide flag while the message is shared; OK passes the flag to
     * ToggleClickListener, and the dialog is skipped when its activity is finishing.
     */
    fun showHideFolderDialog(hide: Boolean) {
        val activity: FragmentActivity = activity ?: return

        val messageId = if (hide) R.string.hide_folder else R.string.unhide_folder

        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle(messageId)
        builder.setMessage(R.string.hide_folder_description)
        builder.setPositiveButton(R.string.ok, ToggleClickListener(this, hide))
        builder.setNegativeButton(R.string.cancel, null)

        val dialog = builder.create()
        val context = dialog.context
        val innerContext: Context = context!!
        val wrapper: Context = (innerContext as ContextWrapper).baseContext
        if (wrapper !is Activity || !wrapper.isFinishing) {
            dialog.show()
        }
    }

    /**
     * The single reload entry point used by menu items, preference changes and onResume; it
     * delegates to loadData.
     */
    fun reloadFolders() {
        loadData()
    }

    /** The static forms the Java helpers call these methods by. */
    companion object {
        @JvmStatic fun showRenameDialog(fragment: ImagesFragment) = fragment.showRenameDialog()
        @JvmStatic fun confirmDelete(fragment: ImagesFragment) = fragment.confirmDelete()
        @JvmStatic fun updatePins(fragment: ImagesFragment, pin: Boolean) = fragment.updatePins(pin)
        @JvmStatic fun confirmExclude(fragment: ImagesFragment) = fragment.confirmExclude()
        @JvmStatic fun showHideFolderDialog(fragment: ImagesFragment, hide: Boolean) = fragment.showHideFolderDialog(hide)
        @JvmStatic fun showProperties(fragment: ImagesFragment) = fragment.showProperties()
        @JvmStatic fun deleteSelected(fragment: ImagesFragment) = fragment.deleteSelected()
        @JvmStatic fun runHideAction(fragment: ImagesFragment, hide: Boolean) = fragment.runHideAction(hide)
        /** finishActionMode with clearSelection left at its default when bit 1 of mask is set. */
        @JvmStatic fun finishActionMode(fragment: ImagesFragment, clearSelection: Boolean, mask: Int) =
            if (mask and 1 != 0) fragment.finishActionMode() else fragment.finishActionMode(clearSelection)
    }

    /**
     * Does nothing while no action bar exists; callers in this class rely on the default, so they
     * pass clearSelection = true.
     */
    fun finishActionMode(clearSelection: Boolean = true) {
        // Ending selection is delegated to finish with the clearSelection flag.
        actionMode?.finish(clearSelection)
    }


    /**
     * The message is chosen like in confirmExclude; DeleteClickListener receives the selected
     * count captured when the dialog is built.
     */
    fun confirmDelete() {
        val fileCount = getAdapter()?.selectedCount ?: return

        getContentContext()?.run {
            val message =
                if (fileCount > 1) getString(R.string.multi_delete_confirm, fileCount)
                else getString(
                    R.string.delete_confirm, getAdapter()?.getCurrentPath()
                )

            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(R.string.delete)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.ok, DeleteClickListener(this@ImagesFragment, fileCount))
            builder.setNegativeButton(R.string.cancel, null)
            builder.show()
        }
    }

    /**
     * Only RESULT_OK results with request code 101 are handled, storing the returned data's
     * persistable URI string under "uri".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 101) {
            getHostActivity()?.run {
                AppSettings.getInstance(this).preferences.putString(
                    "uri",
                    data?.persistableUriString(this)
                )
            }
        }
    }
}
