package com.melvinia.beacon.internal.domain.model

/**
 * A push of the help desk; its data carries the key "beacon".
 */
object BeaconNotification {
    fun isBeacon(data: Map<String, String?>): Boolean = data.containsKey("beacon")

    fun isChat(data: Map<String, String?>): Boolean = isBeacon(data) && data.containsKey("chatId")
}

/**
 * An agent's reply to a conversation, as a notification shows it.
 */
data class BeaconConversationReplyNotification(
    val conversationId: String,
    val body: String,
    val title: String? = null,
    val agentName: String? = null,
    val agentPhotoUrl: String? = null
)
