/*
 * Zero-argument callback that writes a debug log entry when invoked.
 */
package unnamed

object ChatInitLogger: Function0<Unit> {
    override fun invoke() {
        DevLog.debug("Chat initialized")
    }
}
