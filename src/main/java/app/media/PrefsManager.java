/*
 * Wraps the default SharedPreferences in a process-wide object with chainable writes and reads
 * that take defaults. Callers get it through provider.getInstance, which builds it on first use
 * from the given context; later calls return the same object whatever context they pass. Changes
 * received through onSharedPreferenceChanged are relayed to the entries of listeners.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"CommitPrefEdits"})
public class PrefsManager implements SharedPreferences.OnSharedPreferenceChangeListener {
	public SharedPreferences preferences;
	public static final Provider provider = new Provider();
	public static volatile PrefsManager instance;
	public ArrayList<SharedPreferences.OnSharedPreferenceChangeListener> listeners;

	public PrefsManager(SharedPreferences preferences) {
		this.preferences = preferences;
		this.listeners = new ArrayList<>();
	}

	public static final class Provider {
		public Provider() {}

		public final PrefsManager getInstance(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");

			PrefsManager result;
			// The unlocked read of the volatile field skips the lock once the field is set. The
			// second check inside the lock stops two threads that both saw null from each creating
			// a manager.
			if (PrefsManager.instance == null) {
				synchronized(this) {
					if (PrefsManager.instance == null) {
						SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
						Intrinsics.checkNotNullExpressionValue(defaultPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
						PrefsManager.instance = result = new PrefsManager(defaultPreferences);
					} else {
						result = PrefsManager.instance;
					}
				}
			} else {
				result = PrefsManager.instance;
			}

			return result;
		}
	}

	public final PrefsManager putInt(String key, int value) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences.Editor editor = this.preferences.edit();
		Intrinsics.checkNotNullExpressionValue(editor, "preferences.edit()");
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// following getInt already sees the new value. Returning this lets puts be chained.
		editor.putInt(key, value).apply();
		return this;
	}

	public final PrefsManager putString(String key, String value) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences.Editor editor = this.preferences.edit();
		Intrinsics.checkNotNullExpressionValue(editor, "preferences.edit()");
		editor.putString(key, value).apply();
		return this;
	}

	public final boolean getBoolean(String key, boolean defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		return this.preferences.getBoolean(key, defaultValue);
	}

	public final int getInt(String key, int defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		return this.preferences.getInt(key, defaultValue);
	}

	public final String getString(String key, String defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		return this.preferences.getString(key, defaultValue);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Relays each change to every listener in list order and prints the key twice to standard
		// output. A listener that adds or removes entries during this loop makes the iterator
		// throw ConcurrentModificationException.
		Iterator<SharedPreferences.OnSharedPreferenceChangeListener> iterator = this.listeners.iterator();

		while(iterator.hasNext()) {
			SharedPreferences.OnSharedPreferenceChangeListener listener = iterator.next();
			listener.onSharedPreferenceChanged(sharedPreferences, key);
			String msg = key + " " + key;
			System.out.println(msg);
		}
	}
}
