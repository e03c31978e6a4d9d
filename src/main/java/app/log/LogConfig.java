/*
 * Holds the process-wide log level in a mutable static field, starting at ERROR.
 */
package app.log;

public final class LogConfig {
   public static LogLevel level;

   static {
      level = LogLevel.ERROR;
   }
}
