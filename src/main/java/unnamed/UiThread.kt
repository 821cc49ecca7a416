package unnamed

/**
 * Runs blocks on the main thread; the app's instance is [MainThreadExecutor].
 */
interface UiThread {
    fun execute(runnable: () -> Unit)

    fun post(block: () -> Unit) = execute(block)

    companion object {
        fun post(block: () -> Unit) = MainThreadExecutor.execute(block)
    }
}
