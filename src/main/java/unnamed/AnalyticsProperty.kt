package unnamed

/**
 * A value set on the analytics profile rather than sent as an event.
 */
sealed class AnalyticsProperty(val name: String) {
    class ChatMessageCount(val cartUuid: String, val count: Int) : AnalyticsProperty("Chat Message Count")
}
