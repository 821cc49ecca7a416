package unnamed

/**
 * Provides the current time through a replaceable time source.
 */
object ClockProvider {

    /**
     * Assigning a fixed lambda such as { 0L } freezes getCurrentTimeMillis.
     */
    var currentTimeSource: () -> Long = { System.currentTimeMillis() }

    /**
     * Convenience method for getting the current time
     */
    fun getCurrentTimeMillis(): Long = currentTimeSource.invoke()
}
