package app.log;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The app's debug log: a line tagged with the caller's class, written only while LogConfig.level
 * is DEBUG or VERBOSE. A message given as a function is built only then.
 */
public final class Logger {
    private Logger() {}

    public static boolean isEnabled() {
        return LogConfig.level == LogLevel.DEBUG || LogConfig.level == LogLevel.VERBOSE;
    }

    public static void log(Object caller, Function0<?> message) {
        if (isEnabled()) {
            // The message function runs only while logging is on. A null result is logged as
            // "null".
            log(caller, String.valueOf(message.invoke()));
        }
    }

    public static void log(Object caller, String message) {
        if (isEnabled()) {
            // The tag is the caller's simple class name.
            Log.d(caller.getClass().getSimpleName(), message);
        }
    }
}
