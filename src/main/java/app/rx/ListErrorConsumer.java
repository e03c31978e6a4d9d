/*
 * Error handler for FlowableUseCase.load. It casts the value to Throwable and sets the use case's
 * resource to an Error carrying the message, which is null when the throwable has none.
 */
package app.rx;

import app.resource.Resource.Error;
import io.reactivex.functions.Consumer;

public final class ListErrorConsumer<T> implements Consumer {
    public final FlowableUseCase useCase;

    public ListErrorConsumer(FlowableUseCase flowableUseCase) {
        this.useCase = flowableUseCase;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        this.useCase.resourceLiveData.setValue(new Error<>(error.getMessage()));
    }
}
