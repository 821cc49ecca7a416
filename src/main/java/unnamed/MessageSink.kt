package unnamed

/**
 * Shows a short text message to the user (a toast on screens).
 */
interface MessageSink {
    fun message(message: String)
}
