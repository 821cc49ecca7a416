/*
 * Event sink whose send forwards to pushEvent without a coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface ViewEventSink<E> {
    fun pushEvent(viewEvent: E, coroutineScope: CoroutineScope? = null)

    fun send(receiver: E) {
        pushEvent(receiver)
    }
}
