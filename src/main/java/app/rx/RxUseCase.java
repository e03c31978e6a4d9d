package app.rx;

import android.util.Log;

import app.resource.ResultCallback;
import app.resource.Empty;
import app.resource.Error;
import app.resource.Loading;
import app.resource.Progress;

import java.util.Map;

/**
 * Use case that streams items into resourceLiveData, posting Loading first and one Progress per
 * item.
 */
public abstract class RxUseCase<T> extends RxViewModel<T> {
    @Override // app.resource.ResourceViewModel
    public void load(Map<String, ? extends Object> map) {
        Log.e("called", "called");
        // Drops subscriptions from any earlier load so an old stream cannot post into the new one.
        this.disposables.d();
        this.resourceLiveData.i(new Loading<>());
        // The callback passed in ignores every result, so only the stream's own events reach the
        // UI.
        l.a.c<T> source = buildObservable(map, EmptyCallback.INSTANCE);
        l.a.w.a<T> innerConsumer = new l.a.w.a<T>() {
            @Override // l.a.w.a
            public void a() {
                RxUseCase.this.resourceLiveData.h(new Empty<>());
            }

            @Override // l.a.w.a
            public void b(Throwable error) {
                // A throwable with no message yields an Error holding null.
                RxUseCase.this.resourceLiveData.i(new Error<>(error.getMessage()));
            }

            @Override // l.a.w.a
            public void c(T item) {
                RxUseCase.this.resourceLiveData.h(new Progress<>(item));
            }
        };
        source.g(innerConsumer);
        // Registered so clear() can dispose the stream when the model goes away.
        addDisposable(innerConsumer);
    }

    public abstract l.a.c<T> buildObservable(Map<String, ? extends Object> map, ResultCallback<T> resultCallback);
}
