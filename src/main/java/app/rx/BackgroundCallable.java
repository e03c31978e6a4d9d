/*
 * Adapts a Kotlin no-argument function to a Callable so a reactive source can run it. Each call
 * logs the current thread name at error level, then returns the function's result.
 */
package app.rx;

import android.util.Log;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;

public final class BackgroundCallable implements Callable {
    public final Function0 background;

    public BackgroundCallable(Function0 background) {
        this.background = background;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Thread currentThread = Thread.currentThread();
        Log.e("Observable thread: ", currentThread.getName());
        return this.background.invoke();
    }
}
