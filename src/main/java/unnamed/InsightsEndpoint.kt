/*
 * Sends insights events as a POST write call to the 1/events path. The encoded event list is
 * wrapped in a JSON object under the key events.
 */
package unnamed

import com.algolia.search.model.insights.InsightsEvent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class InsightsEndpoint(private val transport: HttpTransport) : EventSender {

    override suspend fun sendEvents(events: List<InsightsEvent>, requestOptions: RequestOptions?): HttpResponse {
        val body = buildJsonObject { put("events", DefaultJson.encodeToJsonElement(ListSerializer(InsightsEvent), events)) }.toString()

        return transport.request(HttpMethod.POST, CallType.Write, "1/events", requestOptions, body)
    }

    /**
     * A single event goes out as a one-element list through the same request.
     */
    override suspend fun sendEvent(event: InsightsEvent, requestOptions: RequestOptions?): HttpResponse = sendEvents(listOf(event), requestOptions)
}
