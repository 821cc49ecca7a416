package unnamed

class LargeSizeGate(private val logger: LogSink) : StorageLimiter() {
    /**
     * Active only while the logger is loggable.
     */
    override fun onStore(): Boolean = LogChecks.isLoggable(logger)

    // Only sizes above 100px in both directions pass; a dimension without pixels counts as large
    override fun isAvailable(size: Size2): Boolean {
        val w = (size.width as? Dimension2.Pixels)?.pixels ?: Int.MAX_VALUE
        val h = (size.height as? Dimension2.Pixels)?.pixels ?: Int.MAX_VALUE
        return w > 100 && h > 100
    }

    companion object
}
