/*
 * Holds a public, mutable list of listeners; each listener reports whether it can take an event
 * and then handles it.
 */
package app.event;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher<T extends EventDispatcher.Listener> {
    public final List<T> listeners = new ArrayList<>();

    public interface Listener {
        boolean handle(Event<?> event);

        boolean canHandle(Event<?> event);
    }
}
