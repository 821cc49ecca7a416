package unnamed

public interface CoroutineScope {
    /**
     * Context that coroutines started in this scope run with.
     */
    public val coroutineContext: CoroutineContext
}
