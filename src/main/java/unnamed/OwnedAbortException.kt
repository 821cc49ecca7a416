package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/**
 * Cancellation raised by [owner] itself, e.g. when its time ran out; the owner treats it as its
 * own result rather than as a failure from outside.
 */
class OwnedAbortException(message: String, @JvmField val owner: Job?) : CancellationException(message)
