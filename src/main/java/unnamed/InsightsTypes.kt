package unnamed

import com.algolia.search.model.insights.InsightsEvent
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Something that tracks insights events. */
interface EventTracker

/** Takes insights events to send later; [size] is how many wait. */
interface InsightsEventSink {
    fun track(event: InsightsEvent)
    fun size(): Int
}

/** Keeps insights events on the device until they are sent. */
interface LocalInsightsRepository {
    fun insert(event: InsightsEvent)
    fun count(): Int
}

/** Where the insights client keeps its user token between runs. */
interface InsightsSettings {
    var userToken: String?
}

/** The insights API, called through a search client. */
class InsightsApiClient(val client: SearchClient)

/** Debug lines of the insights client, to Logcat. */
object InsightsLogger {
    fun debug(message: String) {
        android.util.Log.d("AlgoliaInsights", message)
    }
}

/** The insights endpoint over [transport]. */
internal fun insightsApi(transport: HttpTransport): EventSender = InsightsEndpoint(transport)

/** The JSON element being decoded; only JSON formats can decode it. */
fun Decoder.asJsonInput(): JsonElement = (this as JsonDecoder).decodeJsonElement()

/** This encoder as a JSON one; only JSON formats have one. */
fun Encoder.asJsonOutput(): JsonEncoder = this as JsonEncoder
