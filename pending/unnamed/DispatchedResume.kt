package unnamed

private class DispatchedResume(
    private val dispatcher: wo0,
    private val continuation: w10<Unit>
) : Runnable {
    /**
     * Calls v with Unit while continuation is the receiver.
     */
    override fun run() = with(continuation) { dispatcher.v(Unit) }
}
