/*
 * Default error callback that forwards each throwable to ErrorReporter2.log.
 */
package unnamed

internal object LogErrorCallback : (Throwable) -> Unit {
    override operator fun invoke(cause: Throwable) {
        ErrorReporter2.log(cause)
    }
}
