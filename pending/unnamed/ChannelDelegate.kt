/*
 * Adds a fixed result channel to a coroutine scope; all scope behaviour comes from the wrapped
 * delegate.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ChannelDelegate(
    private val delegate: CoroutineScope,
    private val channel: ResultChannel
) : CoroutineScope by delegate, ResultProvider {
    override fun getResult() = channel
}
