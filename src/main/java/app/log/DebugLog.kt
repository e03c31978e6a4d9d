package app.log

/** Writes the message to the debug log under this object's class name (see [Logger]). */
fun Any.debugLog(message: () -> String) = Logger.log(this, message)
