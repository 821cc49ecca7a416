/*
 * Default finish callback for CategoryTreeLoadTask.load, and invoking it does nothing.
 */
package unnamed

internal object NoOpFinishCallback : () -> Unit {
    override operator fun invoke() {
        // do nothing
    }
}
