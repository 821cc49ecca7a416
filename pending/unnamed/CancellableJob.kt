package unnamed

import java.util.concurrent.CancellationException

/**
 * A [Job] that exposes a cancellation exception.
 */
internal interface CancellableJob: Job {
    /**
     * Implementers must supply a non-null value, because the type allows no null.
     */
    val cancellationException: CancellationException
}
