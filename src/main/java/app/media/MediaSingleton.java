/*
 * Creates one shared instance during class initialization; the class declares no other members.
 */
package app.media;

public final class MediaSingleton {
	public static final MediaSingleton instance;

	static {
		MediaSingleton singleton = new MediaSingleton();
		instance = singleton;
	}
}
