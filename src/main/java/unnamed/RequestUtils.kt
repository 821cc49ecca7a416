package unnamed

import io.ktor.http.HttpHeaders
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

/**
 * Marks the coroutine context of a call.
 */
internal val callContext: CoroutineName = CoroutineName("call-context")

/**
 * Creates the context for a call: the engine's context, a child job of [parentJob] and [callContext].
 */
@OptIn(InternalCoroutinesApi::class)
internal suspend inline fun HttpClientEngine.withParentJob(parentJob: Job): CoroutineContext {
    val callJob = Job(parentJob)
    val result = coroutineContext + callJob + callContext

    // Qualified on purpose: this is the calling coroutine's job, not the receiver's context used
    // above.
    val clientJob = kotlin.coroutines.coroutineContext[Job]

    // With no calling job, the call job follows only parentJob.
    clientJob ?: return result

    // Cancelling the caller cancels the call, but the caller completing normally does not.
    val disposeHandle = clientJob.invokeOnCompletion(onCancelling = true) { cause ->
        if (cause != null) callJob.cancel()
    }
    // When the call ends, the handler is removed so the caller's job stops holding it.
    callJob.invokeOnCompletion { disposeHandle.dispose() }

    return result
}

fun validateHeaders(request: RequestData) {
    checkForbiddenHeaders(request)
}

/**
 * Throws [ReservedHeaderException] if the request carries any header from [HeaderNames.restrictedHeaders].
 */
private fun checkForbiddenHeaders(request: RequestData) {
    val forbidden = request.headers.names().filter { name ->
        HttpHeaders.UnsafeHeadersList.contains(name)
    }

    if (forbidden.isNotEmpty()) {
        throw ReservedHeaderException(forbidden.toString())
    }
}
