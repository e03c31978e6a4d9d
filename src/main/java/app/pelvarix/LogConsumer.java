/*
 * Consumer that ignores the value it receives and logs the current thread's name at error level
 * under "tag".
 */
package app.pelvarix;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class LogConsumer<T> implements io.reactivex.functions.Consumer<T> {
  @Override public final void accept(T t) {
    Thread currentThread = Thread.currentThread();
    Intrinsics.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
    Log.e("tag", currentThread.getName());
  }
}
