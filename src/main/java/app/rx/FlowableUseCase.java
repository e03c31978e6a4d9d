/*
 * View model base whose load asks the subclass for a Flowable of lists, marks the resource as
 * loading and subscribes to it. Each emitted list becomes a Success and an error becomes an Error
 * in resourceLiveData.
 */
package app.rx;

import app.resource.Resource.Loading;
import app.util.ImagesInDirExtensionsKt;

import java.util.List;
import java.util.Map;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;

public abstract class FlowableUseCase<T> extends RxViewModel<T> {
    private Disposable loading;

    @Override // app.resource.ResourceViewModel
    public void load(Map<String, ? extends Object> map) {
        Flowable<List<T>> flowable = buildFlowable(map);
        this.resourceLiveData.setValue(new Loading<>());
        // The earlier load's stream is disposed, so it cannot post into this one; other
        // subscriptions stay until onCleared().
        if (loading != null) {
            this.disposables.remove(loading);
        }
        // The subscription requests unbounded demand and has an empty completion action, so
        // completion leaves the last state in place. The subscription is kept in loading so the
        // next load can remove it.
        addDisposable(loading = ImagesInDirExtensionsKt.applySchedulers(flowable).subscribe(new ListSuccessConsumer<>(this), new ListErrorConsumer<>(this), Functions.EMPTY_ACTION, RequestMax.INSTANCE));
    }

    public abstract Flowable<List<T>> buildFlowable(Map<String, ? extends Object> map);
}
