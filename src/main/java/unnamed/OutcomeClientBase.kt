package unnamed

import org.json.JSONObject

/**
 * Base of the clients that post outcome measurements through one [ClientHandlerAdapter].
 */
abstract class OutcomeClientBase(private val client: ClientHandlerAdapter) {
    fun getClient(): ClientHandlerAdapter = client

    abstract fun postMeasure(jsonObject: JSONObject, responseHandler: JsonCallback)
}

/** Sends a JSON body to a path of the push backend and reports the answer to [JsonCallback]. */
interface ClientHandlerAdapter {
    fun handle(path: String, jsonObject: JSONObject, responseHandler: JsonCallback)
}

/** The answer to one request: the body on success, or the status, body and cause on failure. */
interface JsonCallback {
    fun onSuccess(response: String?)
    fun onFailure(statusCode: Int, response: String?, throwable: Throwable?)
}
