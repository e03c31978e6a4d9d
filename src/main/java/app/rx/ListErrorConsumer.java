package app.rx;

import app.resource.Error;

/**
 * Posts an Error built from the message; a throwable without message gives null text.
 */
public final class ListErrorConsumer<T> implements l.a.r.d {
    public final FlowableUseCase useCase;

    public ListErrorConsumer(FlowableUseCase flowableUseCase) {
        this.useCase = flowableUseCase;
    }

    @Override // l.a.r.d
    public void b(Object value) {
        Throwable error = (Throwable) value;
        this.useCase.resourceLiveData.i(new Error<>(error.getMessage()));
    }
}
