/*
 * Adapts a one-argument Kotlin function to an RxJava error Consumer: accept casts the value to
 * Throwable, checks it is not null, and passes it on.
 */
package app.folders;

import kotlin.jvm.internal.Intrinsics;


public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
  public final kotlin.jvm.functions.Function1 onError;

  public ErrorConsumer(kotlin.jvm.functions.Function1 onError) {
    this.onError = onError;
  }

  @Override public void accept(Object value) {
    Throwable e = (Throwable) value;
    kotlin.jvm.functions.Function1 handler = onError;
    Intrinsics.checkNotNullExpressionValue(e, "e");
    handler.invoke(e);
  }
}
