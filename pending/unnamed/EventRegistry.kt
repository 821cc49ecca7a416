package unnamed

/**
 * Dispatches event values to the handlers registered for their definition.
 */
@PublishedApi
internal class EventRegistry {
    /**
     * Keyed by definition. Each value is a circular list whose head also marks its end.
     */
    private val handlers = SharedMap<EventDefinition<*>, ListHead>()

    /**
     * Passes [value] to every handler registered for [definition]. A failing handler does not stop
     * the others; the first exception is rethrown at the end with later ones added as suppressed.
     */
    fun <T> emit(definition: EventDefinition<T>, value: T) {
        val family = handlers.get(definition) ?: return

        var cause: Throwable? = null
        var node = family.next() as ListNode
        // The list is circular, so the walk stops on reaching the head again. Nodes that are not
        // HandlerNode are skipped.
        while (node != family) {
            if (node is HandlerNode) {
                try {
                    // This cast is unchecked. Handlers must be registered with a definition of
                    // matching type, since nothing checks it here.
                    @Suppress("UNCHECKED_CAST")
                    val handler = node.handler as (T) -> Unit

                    handler(value)
                } catch (cause2: Throwable) {
                    val cause0 = cause

                    if (cause0 != null) {
                        cause0.addSuppressed(cause2)
                    } else {
                        cause = cause2
                    }
                }
            }
            node = node.nextNode()
        }

        if (cause != null) throw cause
    }

    /**
     * List node holding one registered handler; disposing it removes it from the list.
     */
    class HandlerNode(val handler: Function1<*, Unit>) :
        ListNode(),
        CoroutineScopeLike {

        override fun dispose() {
            remove()
        }
    }
}
