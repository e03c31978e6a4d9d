/*
 * Success handler for FlowableUseCase.load. It casts each emitted value to a List and replaces the
 * use case's resource with a Success wrapping it, so the latest list wins.
 */
package app.rx;

import app.resource.Resource.Success;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class ListSuccessConsumer<T> implements Consumer {
    public final FlowableUseCase useCase;

    public ListSuccessConsumer(FlowableUseCase flowableUseCase) {
        this.useCase = flowableUseCase;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        List list = (List) value;
        this.useCase.resourceLiveData.setValue(new Success<>(list));
    }
}
