/*
 * Extension functions that fill a RequestBuilder with Algolia credentials and per-call options.
 * The application ID and API key become identity headers. applyRequestOptions then copies extra
 * headers, query parameters and an optional body.
 */
package unnamed

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID

import kotlinx.serialization.json.JsonObject

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

public fun RequestBuilder.setApplicationIdHeader(applicationID: ApplicationID?): Unit =
    addHeader("X-Algolia-Application-Id", applicationID?.raw)

public fun RequestBuilder.setApiKeyHeader(apiKey: APIKey?): Unit =
    addHeader("X-Algolia-API-Key", apiKey?.raw)

@OptIn(ExperimentalStdlibApi::class)
public fun RequestBuilder.applyRequestOptions(requestOptions: RequestOptions?) {
    requestOptions?.headers?.forEach { (k, v) -> addHeader(k, v) }
    requestOptions?.urlParameters?.forEach { param -> addQueryParam(param.key, param.value) }

    requestOptions?.body?.let { body ->
        when (body as Any) {
            is ContentBody -> {
                setBody(body)
                // A ContentBody is sent with no body type set. Any other body is tagged with the
                // JsonObject type so it is serialized as JSON.
                setBodyType(null)
            }

            else -> {
                setBody(body)
                val type = typeOf<JsonObject>()
                setBodyType(typeWrapper(type.javaType, JsonObject::class, type))
            }
        }
    }
}
