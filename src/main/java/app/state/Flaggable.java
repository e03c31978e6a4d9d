/*
 * Contract for objects that expose a single readable and writable boolean flag.
 */
package app.state;

public interface Flaggable {
	void setFlag(boolean flag);

	boolean getFlag();
}
