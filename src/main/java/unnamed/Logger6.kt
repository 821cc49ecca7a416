package unnamed

/**
 * A log sink that takes each line with its [Priority], tag and optional throwable.
 */
interface Logger6 {
    fun log(priority: Priority, tag: String, message: String, throwable: Throwable?)
}

/** Log priorities, lowest first. */
enum class Priority { V, D, I, W, E }
