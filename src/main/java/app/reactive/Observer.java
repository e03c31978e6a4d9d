/*
 * Callbacks a stream calls with its subscription, each item, an error, or completion.
 */
package app.reactive;

public interface Observer<T> {
    void onSubscribe(Subscription subscription);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
