/*
 * Bridges an OkHttp asynchronous callback to a suspended coroutine. A failure resumes the
 * coroutine with an exception that RequestFailures builds from the request data and the
 * IOException, and a response resumes it normally.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * A callback that resumes [continuation] with the [Response], or with the failure built from the [IOException].
 */
class OkHttpContinuationCallback(
    private val requestData: RequestData,
    private val continuation: CancellableContinuation<Response>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Once the continuation is cancelled, the failure is dropped instead of being delivered.
        if (continuation.isCancelled) return
        continuation.resumeWithException(
            RequestFailures.toException(
                requestData,
                e
            )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // When the call was cancelled, nothing will receive the response, so it is closed here to
        // release it.
        if (!call.isCanceled()) continuation.resume(response) else response.close()
    }
}
