/*
 * Error callback that passes every throwable it receives to ErrorReporter.log.
 */
package unnamed

object LogErrorCallback : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        ErrorReporter.log(cause)
    }
}
