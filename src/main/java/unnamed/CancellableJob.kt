package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * A [Job] that exposes a cancellation exception.
 */
internal interface CancellableJob: Job {
    /**
     * Implementers must supply a non-null value, because the type allows no null.
     */
    val childJobCancellationCause: CancellationException
}
