/*
 * Rethrows the stored throwable for a ThrowingCollector and does nothing for any other collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<*>.throwFailure() {
    when (this) {
        is ThrowingCollector -> {
            throw throwable
        }
        else -> return
    }
}
