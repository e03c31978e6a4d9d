/*
 * Log severity levels; each constant's number is passed to the constructor but not stored.
 */
package app.log;

public enum LogLevel {
   NO_LEVEL(-2),
   NO_LOGS(-1),
   INFO(0),
   DEBUG(2),
   WARN(3),
   VERBOSE(1),
   ERROR(4);

   LogLevel(int value) {
   }
}
