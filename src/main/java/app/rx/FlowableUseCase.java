package app.rx;

import app.resource.Loading;

import j.z.z;

import java.util.List;
import java.util.Map;

import l.a.s.e.a.f;

/**
 * Use case backed by a Flowable of lists; each emitted list becomes a Success.
 */
public abstract class FlowableUseCase<T> extends RxViewModel<T> {
    @Override // app.resource.ResourceViewModel
    public void load(Map<String, ? extends Object> map) {
        l.a.c<List<T>> flowable = buildFlowable(map);
        this.resourceLiveData.i(new Loading<>());
        // Unlike RxUseCase, earlier subscriptions are not disposed, so repeated loads keep older
        // streams alive until clear().
        addDisposable(z.d(flowable).e(new ListSuccessConsumer<>(this), new ListErrorConsumer<>(this), l.a.s.b.a.c, f.INSTANCE));
    }

    public abstract l.a.c<List<T>> buildFlowable(Map<String, ? extends Object> map);
}
