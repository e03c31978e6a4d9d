/*
 * Stores one boolean in a public field, exposed through the Flaggable getter and setter.
 */
package app.state;

public class FlagHolder implements Flaggable {
	public boolean flag;

	@Override
	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public boolean getFlag() {
		return this.flag;
	}
}
