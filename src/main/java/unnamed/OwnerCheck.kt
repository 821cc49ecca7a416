/*
 * Rethrows this exception unless its collector is the very same owner instance.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector as Collector

internal fun ScopedException.checkOwner(owner: Collector<*>) {
    if (collector !== owner) throw this
}
