package app.rx;

import app.resource.Resource.Loading;

import j.z.z;

import java.util.List;
import java.util.Map;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * Use case backed by a Flowable of lists; each emitted list becomes a Success.
 */
public abstract class FlowableUseCase<T> extends RxViewModel<T> {
    @Override // app.resource.ResourceViewModel
    public void load(Map<String, ? extends Object> map) {
        io.reactivex.Flowable<List<T>> flowable = buildFlowable(map);
        this.resourceLiveData.setValue(new Loading<>());
        // Unlike RxUseCase, earlier subscriptions are not disposed, so repeated loads keep older
        // streams alive until clear().
        addDisposable(z.d(flowable).subscribe(new ListSuccessConsumer<>(this), new ListErrorConsumer<>(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, RequestMax.INSTANCE));
    }

    public abstract io.reactivex.Flowable<List<T>> buildFlowable(Map<String, ? extends Object> map);
}
