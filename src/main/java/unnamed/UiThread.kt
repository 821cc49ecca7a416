package unnamed

/**
 * Runs blocks on the main thread; the app's instance is [MainThreadExecutor].
 */
interface UiThread {
    fun execute(runnable: () -> Unit)

    fun post(block: () -> Unit) = execute(block)

    /** [execute] under the name the order detail's status timer calls: [block] runs on the main thread. */
    fun run(block: () -> Unit) = execute(block)

    companion object {
        fun post(block: () -> Unit) = MainThreadExecutor.execute(block)
    }
}
