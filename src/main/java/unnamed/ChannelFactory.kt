/*
 * Creates CompletableDeferred values via CompletableDeferredImpl, optionally under a parent job.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

public object ChannelFactory {
    public fun <T> create(parent: Job? = null): CompletableDeferred<T> = CompletableDeferredImpl(parent)
}
