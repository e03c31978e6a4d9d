/*
 * No-argument Kotlin lambda that reports a state change to its listener. Each invoke calls
 * onStateChanged(true) and returns Unit.
 */
package app.ui2;

import app.events.StateListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheAction extends Lambda<Unit> implements Function0<Unit> {
    public final StateListener listener;

    public ClearCacheAction(StateListener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        this.listener.onStateChanged(true);
        return Unit.INSTANCE;
    }
}
