package app.rx;

import app.resource.Success;

import j.q.o_2;

import java.util.List;

/**
 * Posts each emitted list as a Success, so every emission replaces the previous state.
 */
public final class ListSuccessConsumer<T> implements l.a.r.d {
    public final FlowableUseCase useCase;

    public ListSuccessConsumer(FlowableUseCase flowableUseCase) {
        this.useCase = flowableUseCase;
    }

    @Override // l.a.r.d
    public void b(Object value) {
        List list = (List) value;
        o_2 liveData = this.useCase.resourceLiveData;
        liveData.i(new Success<>(list));
    }
}
