/*
 * A ResultCallback that ignores every result; RxUseCase.load passes the shared INSTANCE where a
 * callback is required.
 */
package app.rx;

import app.resource.ResultCallback;

public final class EmptyCallback<T> implements ResultCallback<T> {
    public static final EmptyCallback INSTANCE = new EmptyCallback<>();

    @Override // app.resource.ResultCallback
    public final void onResult(T result, boolean isComplete) {
    }
}
