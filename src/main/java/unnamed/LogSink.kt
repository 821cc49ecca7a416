package unnamed

interface LogSink {
    val level: Int

    /**
     * Tag, message and throwable are nullable, so implementations must accept any of them missing.
     */
    fun log(tag: String?, priority: Int, message: String?, throwable: Throwable?)
}
