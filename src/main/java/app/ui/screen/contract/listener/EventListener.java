package app.ui.screen.contract.listener;

import app.event.Event;

/**
 * Receives the events a screen sends to its host.
 */
public interface EventListener {
    /**
     * The wildcard accepts events with any payload type.
     */
    void onEvent(Event<?> event);
}
