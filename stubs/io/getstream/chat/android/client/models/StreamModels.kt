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
    var createdLocallyAt: Date? = null,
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

/** The channel a message was posted to, as far as the message tells. */
data class ChannelInfo(
    val cid: String?,
    val id: String?,
    val type: String?,
    val memberCount: Int,
    val name: String?,
    val image: String?,
)

data class FileUploadConfig(
    val allowedFileExtensions: List<String>,
    val allowedMimeTypes: List<String>,
    val blockedFileExtensions: List<String>,
    val blockedMimeTypes: List<String>,
)

data class App(val name: String, val fileUploadConfig: FileUploadConfig, val imageUploadConfig: FileUploadConfig)

data class AppSettings(val app: App)

/** A user's reaction to a message. */
class Reaction

/** Who the client is connected as: nobody, a user, or a guest (without or with a user). */
sealed class UserState {
    object Disconnected : UserState()
    class Connected(val user: User) : UserState()
    sealed class Guest : UserState() {
        object Empty : Guest()
        class WithUser(val user: User) : Guest()
    }
}
