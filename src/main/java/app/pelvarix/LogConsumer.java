package app.pelvarix;

import android.util.Log;

/**
 * Logs the name of the thread each item arrives on, and does nothing else.
 */
public final class LogConsumer<T> implements io.reactivex.functions.Consumer<T> {
  @Override public final void accept(T t) {
    Thread currentThread = Thread.currentThread();
    n.l.c.i_2.d(currentThread, "Thread.currentThread()");
    Log.e("tag", currentThread.getName());
  }
}
