/*
 * Rx error consumer that casts the value to Throwable, passes it to the Kotlin onError function,
 * then prints its stack trace.
 */
package app.rx;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public final Function1 onError;

    public ErrorConsumer(Function1 onError) {
        this.onError = onError;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        this.onError.invoke(error);
        error.printStackTrace();
    }
}
