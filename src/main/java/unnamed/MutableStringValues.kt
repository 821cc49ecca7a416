/*
 * Combines a coroutine scope with a channel that accepts E values.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

interface MutableStringValues<in E> : CoroutineScope, SendChannel<E>
