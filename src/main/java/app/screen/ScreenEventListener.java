/*
 * Marker listener type accepted by ScreenHost.attachScreen and detachScreen; it adds no methods.
 */
package app.screen;

import app.event.EventDispatcher;

public interface ScreenEventListener extends EventDispatcher.Listener {
}
