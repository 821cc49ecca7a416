package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * The notification and in-app message ids one side (direct or indirect) of an outcome came from.
 * [toJson] writes only the lists that are set.
 */
class OSOutcomeSourceBody(
    var notificationIds: JSONArray? = JSONArray(),
    var inAppMessagesIds: JSONArray? = JSONArray()
) {
    fun toJson(): JSONObject = JSONObject().apply {
        notificationIds?.let { put("notification_ids", it) }
        inAppMessagesIds?.let { put("in_app_message_ids", it) }
    }

    override fun toString() =
        "OSOutcomeSourceBody{notificationIds=$notificationIds, inAppMessagesIds=$inAppMessagesIds}"
}
