/*
 * Keeps a per-thread scheduler override and falls back to DefaultScheduler when none is set.
 */
package unnamed

private val currentContext = ThreadLocal<Scheduler<Thread>?>()

internal fun getCurrentScheduler(): Scheduler<Thread> = currentContext.get() ?: DefaultScheduler

internal fun isNotDefaultScheduler() = getCurrentScheduler() != DefaultScheduler
