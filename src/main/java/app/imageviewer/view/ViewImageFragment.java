/*
 * A full-screen pager that shows media items one per page: either the items selected elsewhere, or
 * those a view model loads from a directory. The selected page's index and item are mirrored into
 * imagePosition and currentImage, which drive the action bar title and the delete, edit and share
 * actions. setActionBar does the setup, starting a directory load whose results arrive through
 * LiveData in handleListUpdate. Deletion runs through a confirmation dialog, then startDelete,
 * then the success or error callbacks, which edit the adapter list in place.
 */
package app.imageviewer.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import androidx.viewpager2.widget.ViewPager2;

import app.files.FileTypesKt;
import app.base.file.edit.EditorLauncher;
import app.images.data.ImagesCacheImpl;
import app.images.data.ImagesCacheStore;
import app.images.data.ImagesRepositoryImpl;
import app.images.data.RemoteDataSource;
import app.media.folder.MediaStoreImageRepository;
import app.pelvarix.DirectoryImageLoader;
import app.pelvarix.DeleteFileTask;
import app.pelvarix.ViewModelFactory;
import app.ui.selection.SelectionHolder;
import app.list.adapter.BaseListAdapter;
import app.list.screen.pager.AdapterHolder;
import app.list.screen.pager.BaseScreenFragment;
import app.list.screen.pager.PagerHolder;
import app.media.DetailedMediaItem;
import app.resource.Resource;
import app.resource.ResourceViewModel;
import app.rx.RxUseCase;
import app.rx.RxViewModel;
import app.images.load.ImagesListTask;
import app.transform.TransformerImpl;
import app.event.Event;
import app.screen.Restorable;
import app.ui.screen.contract.listener.EventListener;
import app.util.Extensions;
import app.view.slot.ViewSlot;

import com.app.imageviewer.App;
import com.app.imageviewer.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ViewImageFragment extends BaseScreenFragment<DetailedMediaItem, ImageListAdapter, ViewImagePagerHolder> implements Restorable {
    /**
     * Directory to load from; restored from the 'param:dir' argument and sent as a load parameter.
     */
    public String dirPath;
    /**
     * Index of the shown page; starts from the 'image-pos' argument and is updated by the page
     * callback.
     */
    public int imagePosition;
    /**
     * Item on the shown page, or null when no page holds a picture; read by the title and by the
     * delete, edit and share actions.
     */
    public DetailedMediaItem currentImage;
    /**
     * Obtained in setActionBar; it both loads the list and runs the delete task.
     */
    public DirectoryImageLoader viewModel;

    @Override
    public int getOffscreenPageLimit() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_view_image;
    }

    @Override
    public ViewImagePagerHolder createHolder() {
        return new ViewImagePagerHolder(R.id.view_pager);
    }

    @Override
    public ImageListAdapter createAdapter() {
        return new ImageListAdapter(new ClickToggleLambda(this), new LongClickLambda(this));
    }

    @Override
    public void afterViewCreated(View view, Bundle bundle) {
        getHolder().setCurrentItem(this.imagePosition);
        ViewSlot holder = getHolder();
        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            // Shows the title of the page at the given position.
            @Override
            public void onPageSelected(int position) {
                ViewImageFragment fragment = ViewImageFragment.this;
                BaseListAdapter adapter = (ImageListAdapter) ViewImageFragment.holderOf(fragment).adapter;
                DetailedMediaItem image;
                String title;
                // Once its last picture is deleted the pager still reports a page: no picture, no title.
                if (adapter != null && position >= adapter.items.size()) adapter = null;
                // Any missing link (adapter, item or title) gives an empty title.
                if (adapter == null || (image = (DetailedMediaItem) adapter.items.get(position)) == null || (title = image.title) == null) {
                    title = "";
                }
                // Position and item are stored before retitling so that the menu actions act on
                // this page.
                fragment.imagePosition = position;
                fragment.currentImage = adapter != null ? (DetailedMediaItem) adapter.items.get(position) : null;
                AppCompatActivity host = fragment.getHostActivity();
                ActionBar supportActionBar = host != null ? host.getSupportActionBar() : null;
                if (supportActionBar != null) {
                    supportActionBar.setTitle(title);
                }
            }
        };
        // The callback is registered only if the holder already has its pager view.
        ViewPager2 pager = (ViewPager2) holder.view;
        if (pager != null) {
            pager.registerOnPageChangeCallback(callback);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides a sort entry already in the menu before this screen's own items are inflated.
        MenuItem item = menu.findItem(R.id.menu_sort_by);
        if (item != null) {
            item.setVisible(false);
        }

        inflater.inflate(R.menu.menu_view_image, menu);
    }

    @Override
    public void setActionBar(AppCompatActivity activity) {
        super.setActionBar(activity);
        DetailedMediaItem image = this.currentImage;
        String title;
        // The title falls back to empty when there is no current item or it has no title.
        if (image == null || (title = image.title) == null) {
            title = "";
        }

        AppCompatActivity host = getHostActivity();
        ActionBar supportActionBar = host != null ? host.getSupportActionBar() : null;
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }

        host = getHostActivity();
        if (host != null) {
            supportActionBar = host.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            }
        }

        // Turns on this fragment's options menu so that onCreateOptionsMenu and
        // onOptionsItemSelected take part.
        setHasOptionsMenu(true);
        // Items chosen elsewhere are passed in through this static list, which onDestroyView
        // clears.
        ArrayList<DetailedMediaItem> selectedItems = SelectionHolder.selectedItems;
        // Builds the loading chain: a MediaStore-backed source, wrapped by a cache store and a
        // repository, then a list task with a transformer, and finally the factory.
        ViewModelFactory factory = new ViewModelFactory(new ImagesListTask(new TransformerImpl<>(), new ImagesRepositoryImpl(new ImagesCacheStore(new ImagesCacheImpl()), new RemoteDataSource(new MediaStoreImageRepository(App.getInstance())))));
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(factory);
        // Scoped to the host activity's ViewModelStore, so the view model outlives this fragment's
        // view and is reused while that activity lives.
        this.viewModel = (DirectoryImageLoader) ((Lazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DirectoryImageLoader.class), new FragmentViewModelStoreLambda(this), factoryProducer)).getValue();
        // A non-empty selection is shown directly and no directory load starts.
        if (selectedItems.size() > 0) {
            getHolder().setItems(selectedItems);
        } else {
            ResourceViewModel resourceViewModel = this.viewModel;
            LiveData liveData = resourceViewModel.resourceLiveData;
            LifecycleOwner owner = getViewLifecycleOwner();
            // Requires a created view; LiveData drops the observer when that view's lifecycle is
            // destroyed.
            if (owner == null) {
                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
            }

            liveData.observe(owner, new Observer() {
                @Override
                public void onChanged(Object value) {
                    Resource resource = (Resource) value;
                    if (resource != null) {
                        ViewImageFragment.handleListUpdate(ViewImageFragment.this, resource);
                    }
                }
            });
            RxUseCase useCase = this.viewModel;
            // Load parameters: the directory, and whether hidden files are included, read from the
            // application.
            HashMap params = new HashMap<>();
            params.put("param:dir", dirPath);
            params.put("param:showHidden", App.getInstance().isShowHidden());
            useCase.load(params);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the shared selection is cleared, a later screen loads from its directory unless
        // new items are selected.
        SelectionHolder.selectedItems.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Falls back to an empty path when there is no current item or it has no path.
        String path = "";
        if (itemId == R.id.delete) {
            Context context = this.getContentContext();
            if (context != null) {
                DetailedMediaItem image = this.currentImage;
                if (image != null) {
                    String imagePath = image.path;
                    if (imagePath != null) {
                        path = imagePath;
                    }
                }
                String message = context.getString(R.string.delete_confirm, path);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(R.string.delete);
                builder.setMessage(message);
                // Only OK triggers deletion; cancel just dismisses the dialog.
                builder.setPositiveButton(R.string.ok, new DeleteClickListener(this));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        } else if (itemId == R.id.edit) {
            DetailedMediaItem image = this.currentImage;
            if (image != null) {
                String imagePath = image.path;
                if (imagePath != null) {
                    path = imagePath;
                }
            }

            String editPath = StringsKt.removePrefix(path, "file://");
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                EditorLauncher.open(activity, editPath, false, "com.app.imageviewer");
            }
        } else if (itemId == R.id.share) {
            Context ctx = this.getHostActivity();
            if (ctx != null) {
                DetailedMediaItem image = this.currentImage;
                if (image != null) {
                    String imagePath = image.path;
                    if (imagePath != null) {
                        path = imagePath;
                    }
                }

                Intent sharingIntent = new Intent("android.intent.action.SEND");
                Uri uri;
                // When content URIs are required, the file is exposed through the app's
                // FileProvider, whose authority is the package name plus .provider, and the
                // receiver gets read permission; otherwise a raw file URI is used.
                if (Extensions.usesContentUris()) {
                    uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", new File(path));
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(new File(path));
                }

                // Any MIME type is declared, so the chooser lists every app that accepts a SEND
                // stream.
                sharingIntent.setType("*/*");
                sharingIntent.putExtra("android.intent.extra.STREAM", uri);
                Intent openInChooser = Intent.createChooser(sharingIntent, ctx.getResources().getString(app.base.R.string.share_via));
                ctx.startActivity(openInChooser);
            }
        }

        return false;
    }

    public static final void startDelete(ViewImageFragment fragment) {
        AppCompatActivity ctx = fragment.getHostActivity();
        // Nothing is shown once every picture has been deleted.
        if (fragment.currentImage == null) return;
        if (ctx != null) {
            RxViewModel viewModel = fragment.viewModel;
            DetailedMediaItem image = fragment.currentImage;
            String path;
            // The path falls back to empty if the item has none.
            if (image == null || (path = image.path) == null) {
                path = "";
            }

            File file = FileTypesKt.toFile(path);
            DeleteSuccessLambda onSuccess = new DeleteSuccessLambda(ctx, fragment);
            DeleteErrorLambda onError = new DeleteErrorLambda(ctx);
            // Hands the task to the view model together with both callbacks: DeleteSuccessLambda
            // takes a Boolean and DeleteErrorLambda a Throwable.
            viewModel.subscribe(new DeleteFileTask(file, ctx), onSuccess, onError);
        }

    }

    /**
     * Used by LongClickLambda; the fragment is ignored.
     */
    public static final boolean alwaysFalse(ViewImageFragment fragment) {
        return false;
    }

    public static final void sendToggleEvent(ViewImageFragment fragment) {
        // Asks the host, if one is attached, to handle a 'toggle' event carrying true.
        Event event = new Event<>("toggle", Boolean.TRUE);
        EventListener listener = fragment.host;
        if (listener != null) {
            listener.onEvent(event);
        }

    }

    public static final void handleListUpdate(ViewImageFragment fragment, Resource resource) {
        // Success replaces the whole list and returns to the stored position; Progress appends its
        // single value, if any, to the existing list.
        if (resource instanceof Resource.Success) {
            PagerHolder pagerHolder = fragment.getHolder();
            List data = resource.data;
            pagerHolder.setItems((ArrayList) (data == null ? new ArrayList<>() : data));
            fragment.getHolder().setCurrentItem(fragment.imagePosition);
        } else if (resource instanceof Resource.Progress) {
            AdapterHolder adapterHolder = fragment.getHolder();
            // A null value adds nothing; each non-null value grows the list by one item.
            List data = resource.value == null ? null : new ArrayList<>(Collections.singletonList(resource.value));
            ArrayList list = (ArrayList) (data == null ? new ArrayList<>() : data);
            BaseListAdapter adapter = (BaseListAdapter) adapterHolder.adapter;
            if (adapter != null) {
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Static accessor used by the page callback.
     */
    public static final ViewImagePagerHolder holderOf(ViewImageFragment fragment) {
        return fragment.getHolder();
    }

    public static final ViewImageFragment newInstance(DetailedMediaItem item, String dirPath, int imagePos) {
        ViewImageFragment fragment = new ViewImageFragment();
        Bundle args = new Bundle();
        // These keys match those read in restore.
        args.putString("param:dir", dirPath);
        args.putParcelable("image-data", item);
        args.putInt("image-pos", imagePos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void restore(Bundle bundle) {
        if (bundle != null) {
            // A missing directory becomes an empty string, a missing position 0 and a missing item
            // null.
            dirPath = bundle.getString("param:dir", "");
            currentImage = (DetailedMediaItem) bundle.getParcelable("image-data");
            imagePosition = bundle.getInt("image-pos");
        }
    }

    @Override
    public void onScreensCleared() {
    }

    @Override
    public void releaseViews() {
    }
}
