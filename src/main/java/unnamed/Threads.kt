/*
 * Creates a thread that runs block and applies only the options given: a priority only when
 * positive, a name and class loader only when non-null, and it starts the thread unless start is
 * false.
 */
package unnamed

internal fun startThread(
    start: Boolean = true, isDaemon: Boolean = false, contextClassLoader: ClassLoader? = null,
    name: String? = null, priority: Int = -1, block: () -> Unit
): Thread {
    val thread = object : Thread() {
        public override fun run() {
            block()
        }
    }
    if (isDaemon)
        thread.isDaemon = true
    if (priority > 0)
        thread.priority = priority
    if (name != null)
        thread.name = name
    if (contextClassLoader != null)
        thread.contextClassLoader = contextClassLoader
    if (start)
        thread.start()
    return thread
}
