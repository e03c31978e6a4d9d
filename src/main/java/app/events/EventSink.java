package app.events;

/**
 * Delivers events to a listener handed in per call, so the sink keeps no listener list of its own.
 */
public interface EventSink {

	/**
	 * The listener to notify is passed each time; who calls it and with which value is up to the
	 * implementation.
	 */
	void dispatch(StateListener listener);

}
