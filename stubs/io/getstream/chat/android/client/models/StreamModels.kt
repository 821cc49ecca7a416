// Stand-in for the Stream Chat client's models (io.getstream:stream-chat-android-client is not
// served): only the fields the project reads or sets.
package io.getstream.chat.android.client.models

import java.util.Date

data class User(
    var id: String = "",
    var name: String = "",
    var image: String = "",
    var role: String = "",
    var invisible: Boolean = false,
    var banned: Boolean = false,
    var devices: List<Device> = listOf(),
    var online: Boolean = false,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var lastActive: Date? = null,
    var totalUnreadCount: Int = 0,
    var unreadChannels: Int = 0,
    var mutes: List<Mute> = listOf(),
    var teams: List<String> = listOf(),
    var channelMutes: List<ChannelMute> = listOf(),
    var extraData: MutableMap<String, Any> = mutableMapOf(),
)

data class Attachment(
    var type: String? = null,
    var imageUrl: String? = null,
    var assetUrl: String? = null,
    var authorName: String? = null,
    var authorLink: String? = null,
    var fallback: String? = null,
    var fileSize: Int = 0,
    var image: String? = null,
    var mimeType: String? = null,
    var name: String? = null,
    var ogUrl: String? = null,
    var text: String? = null,
    var thumbUrl: String? = null,
    var title: String? = null,
    var titleLink: String? = null,
    var url: String? = null,
    var extraData: MutableMap<String, Any> = mutableMapOf(),
)

data class Message(
    var id: String = "",
    var cid: String = "",
    var text: String = "",
    var attachments: MutableList<Attachment> = mutableListOf(),
    var user: User = User(),
    var createdAt: Date? = null,
    var createdLocallyAt: Date? = null,
    var html: String = "",
    var parentId: String? = null,
    var command: String? = null,
    var mentionedUsers: MutableList<User> = mutableListOf(),
    var mentionedUsersIds: MutableList<String> = mutableListOf(),
    var replyCount: Int = 0,
    var reactionCounts: MutableMap<String, Int> = mutableMapOf(),
    var reactionScores: MutableMap<String, Int> = mutableMapOf(),
    var type: String = "",
    var latestReactions: MutableList<Reaction> = mutableListOf(),
    var ownReactions: MutableList<Reaction> = mutableListOf(),
    var updatedAt: Date? = null,
    var deletedAt: Date? = null,
    var extraData: MutableMap<String, Any> = mutableMapOf(),
    var silent: Boolean = false,
    var shadowed: Boolean = false,
    var i18n: Map<String, String> = mapOf(),
    var showInChannel: Boolean = false,
    var channelInfo: ChannelInfo? = null,
    var replyTo: Message? = null,
    var replyMessageId: String? = null,
    var pinned: Boolean = false,
    var pinnedAt: Date? = null,
    var pinExpires: Date? = null,
    var pinnedBy: User? = null,
    var threadParticipants: List<User> = listOf(),
)

/** A channel member; [userId] is its user's id. */
data class Member(
    var user: User = User(),
    var role: String? = null,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var invited: Boolean? = null,
    var inviteAcceptedAt: Date? = null,
    var inviteRejectedAt: Date? = null,
    var shadowBanned: Boolean = false,
    var banned: Boolean = false,
    var channelRole: String? = null,
) {
    val userId: String get() = user.id
}

data class Channel(
    var cid: String = "",
    var members: List<Member> = listOf(),
    var messages: List<Message> = listOf(),
    var unreadCount: Int? = null,
)

/**
 * This stub has only FIREBASE, while the client's PushProvider names more push providers.
 */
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

/** A user's reaction of [type] to a message. */
data class Reaction(
    var messageId: String = "",
    var type: String = "",
    var score: Int = 0,
    var user: User? = null,
    var userId: String = "",
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var extraData: MutableMap<String, Any> = mutableMapOf(),
)

/** [user] muted [target]. */
data class Mute(val user: User, val target: User, val createdAt: Date?, val updatedAt: Date?)

/** [user] muted [channel] until [expires]. */
data class ChannelMute(val user: User, val channel: Channel, val createdAt: Date, val updatedAt: Date?, val expires: Date?)

/** Who the client is connected as: nobody, a user, or a guest (without or with a user). */
sealed class UserState {
    object Disconnected : UserState()
    class Connected(val user: User) : UserState()
    sealed class Guest : UserState() {
        object Empty : Guest()
        class WithUser(val user: User) : Guest()
    }
}
