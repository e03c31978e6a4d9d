/*
 * Error callback that prints any Throwable's stack trace to standard error.
 */
package app.folder

object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
