package app.log;

public final class LogConfig {
   public static LogLevel level;
   public static final LogConfig instance;

   static {
      LogConfig config = new LogConfig();
      instance = config;
      // The level starts at ERROR and stays there until something assigns it.
      level = LogLevel.ERROR;
   }
}
