package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/**
 * A child's link to its parent job: cancel reports the child's failure to the parent and returns
 * true when the parent took responsibility for it.
 */
interface CancellableJob2 : DisposableHandle {
    val parent: Job?

    fun cancel(cause: Throwable): Boolean
}
