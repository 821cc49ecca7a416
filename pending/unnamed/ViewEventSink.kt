package unnamed

interface ViewEventSink<E> {
    fun pushEvent(viewEvent: E, coroutineScope: cp0? = null)

    /**
     * Shorthand for pushEvent that leaves coroutineScope at its default null.
     */
    fun send(receiver: E) {
        pushEvent(receiver)
    }
}
