package app.ui.screen;

import androidx.lifecycle.LiveData;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Map;

import app.resource.Resource;
import app.resource.ResourceViewModel;
import app.core.ui.adapter.BaseItem;
import app.events.ReadyGate;

/**
 * This is a fragment providing the mechanisms to handle loading of resources.
 * It brings in resource view model to take care of loading data.
 * The view model is provided by {@link #createViewModel()} and the loading parameters
 * by {@link #buildParams()}; the states of the view model are rendered by {@link StateFragment}.
 *
 * @param <T> type of adapter.
 * @param <F> type of resource data.
 * @param <X> type of resource view model.
 * @see ResourceViewModel
 */
public abstract class ViewModelFragment<T extends BaseItem<F, ?>, F, X extends ResourceViewModel<F>> extends RecyclerFragment<T> {

    public ResourceViewModel<F> viewModel;

    @Override
    public void setActionBar(AppCompatActivity activity) {
        // The view model is created and its state observed here, before any load is started.
        X created = createViewModel();
        viewModel = created;

        LiveData liveData = created.resourceLiveData;
        LifecycleOwner owner = getViewLifecycleOwner();
        // The observer is bound to the view lifecycle, so this fails if no view exists yet.
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        liveData.observe(owner, value -> {
            Resource browseState = (Resource) value;
            // A null state is skipped, so nothing is rendered for it.
            if (browseState == null) return;
            // Update the list when the data has changed; the states are rendered by StateFragment
            if (browseState instanceof Resource.Loading) {
                ((StateFragment<T, F, X>) this).onLoading();
            } else if (browseState instanceof Resource.Progress) {
                // Progress with no value is ignored, leaving the current view as it is.
                Object data = browseState.value;
                if (data != null) {
                    ((StateFragment<T, F, X>) this).onNewProgress(data);
                }
            } else if (browseState instanceof Resource.Empty) {
                ((StateFragment<T, F, X>) this).onEmpty();
            } else if (browseState instanceof Resource.Success) {
                List data = browseState.data;
                ((StateFragment<T, F, X>) this).onSuccessLoading(data);
            } else if (browseState instanceof Resource.Error) {
                String message = browseState.message;
                ((StateFragment<T, F, X>) this).onErrorLoading(message);
            }
        });

        // A gate delays the first load until it reports ready; a false report means no load at
        // all.
        if (this instanceof ReadyGate) {
            ((ReadyGate) this).whenReady(ready -> {
                if (!ready) return;
                loadData();
            });
        } else {
            loadData();
        }
    }

    @Override
    public void onScreensCleared() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A abstract method used to provide loading parameters.
     * Use to specify page etc.
     * params are then passed to {@link #viewModel} to perform loading.
     *
     * @return params for resource loading
     */
    public abstract Map<String, Object> buildParams();

    public abstract X createViewModel();

    /**
     * Trigger resource load using {@link #viewModel}
     *
     * @see #buildParams()
     */
    public final void loadData() {
        // Throws if setActionBar has not yet created the view model.
        viewModel.load(buildParams());
    }

    /**
     * Getter for Resource view model used to handle loading and error handling.
     *
     * @return Resource view model used to handle loading and error handling.
     */
    public final X getViewModel() {
        // Unchecked cast; it holds only because viewModel is set from createViewModel.
        return (X) viewModel;
    }
}
