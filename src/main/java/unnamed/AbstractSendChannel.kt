/*
 * Base for send nodes: offers report success and there is no cancellation handler unless a
 * subclass overrides them; subclasses handle closing.
 */
package unnamed

abstract class AbstractSendChannel<E> : LinkedListNode(), ReceiveOrClosed<E> {
    override fun offerResult(): Symbol = ChannelSymbols.OFFER_SUCCESS

    open fun cancellationHandler(value: E): ((Throwable) -> Unit)? = null

    abstract fun onClosed(closed: Closed<*>)
}
