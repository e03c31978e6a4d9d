package app.rx;

import app.resource.ResourceViewModel;
import app.util.ImagesInDirExtensionsKt;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Base view model that owns one composite of subscriptions, disposed together by onCleared().
 */
public abstract class RxViewModel<T> extends ResourceViewModel<T> {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // Disposing stops any pending callbacks from reaching a cleared model.
        this.disposables.dispose();
    }

    // Wraps background in a Single and hands its result or error to the callbacks.
    public final <F> void subscribe(Function0<? extends F> background, Function1<? super F, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        BackgroundCallable callable = new BackgroundCallable(background);
        // Null checks fail at subscribe time rather than when the Single emits.
        ObjectHelper.requireNonNull(callable, "callable is null");
        SingleFromCallable single = new SingleFromCallable<>(callable);
        Single source = ImagesInDirExtensionsKt.applySchedulers(single);
        SuccessConsumer successConsumer = new SuccessConsumer(onSuccess);
        ErrorConsumer errorConsumer = new ErrorConsumer<>(onError);
        ObjectHelper.requireNonNull(successConsumer, "onSuccess is null");
        ObjectHelper.requireNonNull(errorConsumer, "onError is null");
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
        source.subscribe(observer);
        // Tracked so onCleared() cancels the work and neither callback runs afterwards.
        addDisposable(observer);
    }
}
