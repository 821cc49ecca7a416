package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Looked up once; null when the method is absent, which makes enableRemoveOnCancel return false.
 */
private val removeOnCancelMethod = runCatching {
    ScheduledThreadPoolExecutor::class.java.getMethod(
        "setRemoveOnCancelPolicy",
        Boolean::class.java
    )
}.getOrNull()

/**
 * Turns on the remove-on-cancel policy of a [ScheduledThreadPoolExecutor] through reflection.
 * Returns whether the policy could be set.
 */
internal fun enableRemoveOnCancel(executor: Executor): Boolean {
    // Failures while invoking the method yield false instead of throwing.
    return kotlin.runCatching {
        val tpe = executor as? ScheduledThreadPoolExecutor ?: return false

        val method = removeOnCancelMethod ?: return false
        method.invoke(tpe, true)

        true
    }.getOrDefault(false)
}
