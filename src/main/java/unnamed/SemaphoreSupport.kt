package unnamed

/**
 * Sizes and markers of the semaphore's waiter segments.
 */
internal object SemaphoreSupport {
    /** Slots per segment. */
    const val SEMAPHORE_WITH_STATE_SEGMENT_SIZE = 16

    /** Put in a slot whose waiter was cancelled, so the slot counts as cleaned. */
    val HANDLER_PLACEHOLDER = BracketedText("HANDLER_PLACEHOLDER")
}
