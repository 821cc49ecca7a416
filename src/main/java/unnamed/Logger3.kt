package unnamed

/**
 * A logger interface.
 */
public interface Logger3 {
    /** Called on debug level. */
    public fun debug(tag: Any, msg: String)

    /** Called on info level. */
    public fun info(tag: Any, msg: String)

    /** Called on warning level. */
    public fun warn(tag: Any, msg: String)

    /** Called on error level. */
    public fun error(tag: Any, msg: String, throwable: Throwable?)

    /**
     * Logs a throwable without a message.
     *
     * @param tag the tag of the message.
     * @param throwable the associated throwable.
     */
    public fun wtf(tag: Any, throwable: Throwable)
}
