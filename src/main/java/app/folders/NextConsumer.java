/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer, passing each received value
 * straight to it.
 */
package app.folders;

public final class NextConsumer<T> implements io.reactivex.functions.Consumer<T> {
  public final kotlin.jvm.functions.Function1 onNext;

  public NextConsumer(kotlin.jvm.functions.Function1 onNext) {
    this.onNext = onNext;
  }

  @Override public final void accept(T t) {
    onNext.invoke(t);
  }
}
