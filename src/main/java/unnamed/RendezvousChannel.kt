/*
 * Channel variant with no buffer that reports itself as full and never empty. On close, it handles
 * pending sends and collects any failures from delivering their elements to the
 * undelivered-element handler.
 */
package unnamed

import unnamed.ChannelSymbols.OFFER_FAILED
import unnamed.ChannelSymbols.OFFER_SUCCESS

internal open class RendezvousChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    protected override fun closeSendersList(list: Any?, closed: Closed<*>) {
        var undeliveredException: ClientException? = null
        if (list != null) {
            // Each pending SendElement has its element passed to the undelivered handler, chaining
            // any thrown exceptions. Other senders are resumed with the close.
            list.forEachReversedType<Send> { send ->
                when (send) {
                    is SendElement<*> -> {
                        undeliveredException = onUndeliveredElement?.callUndeliveredElementCatchingException(send.element, undeliveredException)
                    }
                    else -> send.resumeSendClosed(closed)
                }
            }
        }
        // The combined exception is thrown only after every sender in the list has been handled.
        undeliveredException?.let { throw it }
    }

    protected final override val isFull: Boolean
        get() = true
    protected final override val isBufferFull: Boolean
        get() = true
    protected final override val isEmpty: Boolean
        get() = false
    protected final override val isClosedForReceive: Boolean
        get() = false

    override fun offerElement(element: E): Any {
        while (true) {
            val offerResult = super.offerElement(element)
            when {
                offerResult === OFFER_SUCCESS -> return OFFER_SUCCESS
                offerResult === OFFER_FAILED -> {
                    // When no receiver is found, the offer ends as success, and a Closed receiver
                    // is returned. Any other receiver loops back to retry the base offer.
                    val receive = takeFirstReceiver(element) ?: return OFFER_SUCCESS
                    if (receive is Closed<*>) return receive
                }
                offerResult is Closed<*> -> return offerResult
                else -> error("Invalid offerInternal result $offerResult")
            }
        }
    }
}
