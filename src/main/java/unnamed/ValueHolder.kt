/*
 * A shared flow that also exposes its current value directly.
 */
package unnamed

import kotlinx.coroutines.flow.SharedFlow as ValueStream

interface ValueHolder<T> : ValueStream<T> {
    val value: T
}
