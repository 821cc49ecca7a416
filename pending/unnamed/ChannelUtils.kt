package unnamed

val NONE = BracketedText(symbol = "NONE")

val PENDING = BracketedText(symbol = "PENDING")

fun <T> StateFlow<T>.buffer(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
    // Capacities 0, 1 and BUFFERED with DROP_OLDEST leave the state flow as it is
    if ((capacity in 0..1 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
        return this
    }
    // Any other capacity or overflow policy goes through a shared-flow buffer.
    return fuseSharedFlow(context, capacity, onBufferOverflow)
}

/**
 * A null initial value is replaced by the NULL marker before it reaches the flow.
 */
fun <T> createStateFlow(value: T): MutableStateFlow<T> = StateFlowImpl(value ?: NULL)
