package unnamed

/**
 * Interface for handling text-based messages.
 */
public interface MessageSink {
    /**
     * Sends a message to the configured output channel.
     *
     * @param message The string content to be output.
     */
    public fun message(message: String)
}
