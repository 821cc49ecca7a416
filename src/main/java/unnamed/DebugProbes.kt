package unnamed

import kotlin.coroutines.Continuation

/**
 * No debug probes are installed, so the completion is used as it is.
 */
internal fun <T> trackCoroutineCreated(completion: Continuation<T>): Continuation<T> = completion
