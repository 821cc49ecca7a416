package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope that also receives elements and exposes its channel.
 */
interface ChannelProvider<E> : CoroutineScope, ChannelReceiver<E> {
    val channel: ScopeChannel<E>
}
