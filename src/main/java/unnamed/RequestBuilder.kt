/*
 * Collects the parts of an outgoing HTTP request (URL, method, headers, body, execution job and
 * attributes) and freezes them into RequestData with build(). Engine capabilities and the tag
 * value live inside the attributes store, so they travel with it through merge and build. merge()
 * copies another builder's settings onto this one, and mergeAll() also takes over its dispatcher.
 */
package unnamed

import io.ktor.http.HttpMessageBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.appendAll
import io.ktor.util.putAll

class RequestBuilder : HttpMessageBuilder {

    val options = URLBuilder()

    var method: RequestMethod = RequestMethod.Get

    override val headers = HeaderValuesBuilder()

    var body: Any = EmptyBody

    var dispatcher: ExecutionJob = newExecutionJob()

    val attributes: KeyValueStore = KeyValueStore(true)

    /**
     * Setting null removes the entry instead of storing null.
     */
    var tagValue: BodyTypeInfo?
        get() = attributes.getOrNull(tagValueKey)
        set(value) {
            if (value != null)
                attributes.put(tagValueKey, value)
            else
                attributes.remove(tagValueKey)
        }

    operator fun <T : Any> get(key: EngineCapability<T>): T? {
        val capabilities = attributes.getOrNull(capabilitiesKey)
        return capabilities?.get(key) as T?
    }

    operator fun <T : Any> set(key: EngineCapability<T>, capability: T) {
        // The capability map is created on the first set and reused for later ones.
        attributes.computeIfAbsent(capabilitiesKey) { mutableMapOf() }[key] = capability
    }

    fun build(): RequestData {
        val url = options.build()
        val method = this.method
        val headers = this.headers.build()
        // build() throws IllegalStateException unless the body is already an OutgoingBody.
        val body = this.body as? OutgoingBody ?: error(
            "No request transformation found: ${this.body.toString()}"
        )
        val executionDispatcher = dispatcher
        val capabilities = attributes

        return RequestData(
            url,
            method,
            headers,
            body,
            executionDispatcher,
            capabilities
        )
    }

    /**
     * Method, body and tag value are replaced, URL parts are taken over, headers are appended
     * rather than replaced, and attributes are overwritten key by key; the dispatcher is left as
     * it was.
     */
    fun merge(builder: RequestBuilder): RequestBuilder {
        method = builder.method
        body = builder.body
        tagValue = builder.tagValue

        options.takeFrom(builder.options)
        // reassign the copied path segments through the builder's setter
        options.pathSegments = options.pathSegments
        headers.appendAll(builder.headers)

        attributes.putAll(builder.attributes)

        return this
    }

    fun mergeAll(builder: RequestBuilder): RequestBuilder {
        dispatcher = builder.dispatcher
        return merge(builder)
    }

    fun configure(block: URLBuilder.(URLBuilder) -> Unit) {
        options.block(options)
    }

    companion object
}
