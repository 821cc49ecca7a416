// Stand-in for the Stream Chat client's models (io.getstream:stream-chat-android-client is not
// served): only the fields the project reads or sets.
package io.getstream.chat.android.client.models

import java.util.Date

data class User(
    var id: String = "",
    var name: String = "",
    var image: String = "",
)

data class Attachment(
    var type: String? = null,
    var imageUrl: String? = null,
)

data class Message(
    var id: String = "",
    var cid: String = "",
    var text: String = "",
    var attachments: MutableList<Attachment> = mutableListOf(),
    var user: User = User(),
    var createdAt: Date? = null,
)

/** A channel member; [userId] is its user's id. */
data class Member(var user: User = User()) {
    val userId: String get() = user.id
}

data class Channel(
    var cid: String = "",
    var members: List<Member> = listOf(),
    var messages: List<Message> = listOf(),
    var unreadCount: Int? = null,
)

enum class PushProvider { FIREBASE }

data class Device(val token: String, val pushProvider: PushProvider, val providerName: String? = null)

/** What a chat push carries: the channel and the message it announces. */
data class PushMessage(val channelId: String, val messageId: String, val channelType: String)
