package unnamed

/**
 * Base of the chat events: the Stream-style events (labels, channel and user events) extend it
 * with no arguments, so it stays open with a no-argument constructor.
 */
open class ChatEvent
