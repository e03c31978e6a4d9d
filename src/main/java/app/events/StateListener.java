/*
 * Callback with one method that passes a listener a boolean state each time that state changes.
 */
package app.events;

public interface StateListener {

	void onStateChanged(boolean enabled);

}
