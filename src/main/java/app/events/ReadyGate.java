package app.events;

/**
 * Decides when a screen's first work may run: the listener handed in is told whether it may.
 */
public interface ReadyGate {

	/**
	 * The listener to notify is passed each time; who calls it and with which value is up to the
	 * implementation.
	 */
	void whenReady(StateListener listener);

}
