package unnamed

/**
 * An exception that carries only a message, with no cause.
 */
public class MessageException(msg: String) : Exception(msg)
