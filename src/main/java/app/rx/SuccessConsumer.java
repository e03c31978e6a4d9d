/*
 * Rx success consumer that forwards the emitted value unchanged to a Kotlin one-argument function;
 * RxViewModel.subscribe uses it for the Single's result.
 */
package app.rx;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class SuccessConsumer implements Consumer {
    public final Function1 onSuccess;

    public SuccessConsumer(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object result) {
        this.onSuccess.invoke(result);
    }
}
