/*
 * Abstracts sending a built request and suspending until its HttpResponse arrives.
 */
package unnamed

internal interface RequestExecutor {
    suspend fun sendRequest(requestBuilder: RequestBuilder): HttpResponse
}
