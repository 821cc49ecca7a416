/*
 * A channel that holds at most one unread element: a new send replaces any stored value and hands
 * the old one to the onUndeliveredElement handler. A send first tries to give the element straight
 * to a waiting receiver, and stores it in the single slot only if none accepts it. A poll takes
 * the slot and clears it. One ReentrantLock guards the slot, the receiver search and receiver
 * queuing, while a matched receiver is completed after the lock is released.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import unnamed.ChannelSymbols.EMPTY
import unnamed.ChannelSymbols.OFFER_SUCCESS as OK
import unnamed.ChannelSymbols.POLL_FAILED
import kotlin.concurrent.withLock

internal open class ConflatedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    // All mutations of buffer are always guarded by lock
    private val lock = ReentrantLock()
    /**
     * EMPTY marks that no element is stored; any other value is the one unread element.
     */
    private var value: Any? = EMPTY

    protected final override val isBufferAlwaysEmpty: Boolean get() = false
    protected final override val isBufferEmpty: Boolean get() = lock.withLock { value === EMPTY }
    protected final override val isBufferAlwaysFull: Boolean get() = false
    /**
     * The buffer is never reported full, because offerInternal stores a new element by overwriting
     * the slot.
     */
    protected final override val isBufferFull: Boolean get() = false

    // result is `OK`, `Closed` or the result of the resumed receiver
    public override fun offerInternal(element: E): Any {
        var receive: Mailbox<E>? = null
        lock.withLock {
            closedForSend?.let { return it }
            // A waiting receiver is searched for only while nothing is stored; otherwise the
            // element goes straight into the slot.
            if (value === EMPTY) {
                while (true) {
                    // A Closed token ends the send with that closed result, and a receiver whose
                    // trySend returns null is dropped so the next one is tried.
                    val result = takeReceiver() ?: break // break when there are no more receivers
                    if (result is Closed<*>) return result
                    if (result.trySend(element, null) != null) {
                        receive = result
                        break
                    }
                }
            }
            if (receive == null) {
                // An exception from the handler for the overwritten value is thrown here, and
                // withLock still releases the lock.
                replaceValue(element)?.let { throw it }
                return OK
            }
        }
        // The receiver is completed outside of the lock
        receive!!.let {
            it.send(element)
            return it.receive()!!
        }
    }

    // result is E | POLL_FAILED | Closed
    @Suppress("UNCHECKED_CAST")
    protected override fun pollInternal(): Any? = lock.withLock {
        // If "a" is stored, the poll returns "a" and resets the slot to EMPTY; if nothing is
        // stored, it returns the closed token, or POLL_FAILED while the channel is still open.
        value.let { if (it === EMPTY) closedForSend ?: POLL_FAILED else (value as E).also { value = EMPTY } }
    }

    protected override fun enqueueReceive(receive: Receive<in E>): Boolean = lock.withLock {
        // Queuing under the same lock means it cannot interleave with offerInternal's receiver
        // search and store.
        super.enqueueReceive(receive)
    }

    override fun afterClose(wasClosed: Boolean) {
        // Closing drops the pending value through the handler; any exception the handler throws is
        // rethrown only after super.afterClose has run.
        val discardedException = lock.withLock {
            replaceValue(EMPTY)
        }
        super.afterClose(wasClosed)
        discardedException?.let { throw it }
    }

    // Replaces value with a new one (old value is discarded to undeliveredElement if installed)
    @Suppress("UNCHECKED_CAST")
    private fun replaceValue(element: Any?): Throwable? {
        var discardedException: Throwable? = null
        val handler = onUndeliveredElement
        // Only a real stored value is passed to the handler, never the EMPTY marker.
        if (value !== EMPTY && handler != null) {
            discardedException = invokeSafely(handler, value as E)
        }
        value = element
        return discardedException
    }

    override val bufferDescription: String get() = lock.withLock { "(value=$value)" }
    override val isEmpty: Boolean get() = lock.withLock { isEmptyImpl }
}
