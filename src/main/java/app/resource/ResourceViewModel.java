/*
 * Base ViewModel whose subclasses implement load and publish Resource states to resourceLiveData.
 */
package app.resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

public abstract  class ResourceViewModel<T> extends ViewModel {
    public final MutableLiveData<Resource<T>>  resourceLiveData= new MutableLiveData<>();

    public abstract void load(Map<String,?> params);
}
