/*
 * View model base that streams single items rather than lists. load disposes every earlier
 * subscription, sets Loading and subscribes to the subclass's Flowable. Each item maps to
 * Progress, completion to Empty and failure to Error.
 */
package app.rx;

import android.util.Log;

import app.resource.ResultCallback;
import app.resource.Resource.Empty;
import app.resource.Resource.Error;
import app.resource.Resource.Loading;
import app.resource.Resource.Progress;

import java.util.Map;
import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxUseCase<T> extends RxViewModel<T> {
    @Override // app.resource.ResourceViewModel
    public void load(Map<String, ? extends Object> map) {
        Log.e("called", "called");
        // Clearing disposes all tracked subscriptions, including those started through subscribe,
        // so only the new stream updates the resource.
        this.disposables.clear();
        this.resourceLiveData.setValue(new Loading<>());
        // EmptyCallback is passed, so anything the subclass reports through the callback is
        // dropped.
        Flowable<T> source = buildFlowable(map, EmptyCallback.INSTANCE);
        DisposableSubscriber<T> subscriber = new DisposableSubscriber<T>() {
            @Override // io.reactivex.subscribers.DisposableSubscriber
            public void onComplete() {
                // Completion replaces the last Progress value with Empty.
                RxUseCase.this.resourceLiveData.setValue(new Empty<>());
            }

            @Override // io.reactivex.subscribers.DisposableSubscriber
            public void onError(Throwable error) {
                RxUseCase.this.resourceLiveData.setValue(new Error<>(error.getMessage()));
            }

            @Override // io.reactivex.subscribers.DisposableSubscriber
            public void onNext(T item) {
                RxUseCase.this.resourceLiveData.setValue(new Progress<>(item));
            }
        };
        source.subscribe(subscriber);
        // Registered so onCleared() can dispose the stream when the model goes away.
        addDisposable(subscriber);
    }

    public abstract Flowable<T> buildFlowable(Map<String, ? extends Object> map, ResultCallback<T> resultCallback);
}
