/*
 * A coroutine scope that owns a channel of E and receives from it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel as ScopeChannel

interface ChannelProvider<E> : CoroutineScope, ChannelReceiver<E> {
    val channel: ScopeChannel<E>
}
