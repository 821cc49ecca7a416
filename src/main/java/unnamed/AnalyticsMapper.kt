package unnamed

import com.syvolix.client.domain.model.serializer.Serializer
import kotlin.to

/**
 * The attributes sent with an analytics event or screen: each plain value the event or route carries, under its
 * name, with the user's postal code; null when the event or route carries none.
 */
object AnalyticsMapper {
    fun trackingEventParams(event: AnalyticsEvent, preferences: AppSettings): Map<String, Any>? = params(event, preferences)

    fun pageEventParams(screen: ScreenRoute, preferences: AppSettings): Map<String, Any>? = params(screen, preferences)

    private fun params(source: Any, preferences: AppSettings): Map<String, Any>? =
        Serializer.defaultJsonParser.toJsonTree(source).asJsonObject.entrySet()
            .filter { (key, value) -> value.isJsonPrimitive && key != "eventName" && key != "screenName" }
            .associate { (key, value) -> key to value.asJsonPrimitive.let { if (it.isNumber) it.asNumber else it.asString } as Any }
            .takeIf { it.isNotEmpty() }
            ?.plus("postalcode" to preferences.postalCode)
}
