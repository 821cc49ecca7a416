package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.melvinia.beacon.internal.data.local.db.ChatDb
import com.melvinia.beacon.internal.data.local.db.DefaultUsers
import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.local.db.UserDao
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.core.util.SDKInformation

/**
 * Where a chat is read from: the device only, or the help desk (stored on the way).
 */
enum class ChatSource { CACHE, REMOTE_ONLY }

typealias ChatIdGenerator = UuidIdGenerator
typealias ChatMapper = ChatEventMapper
typealias ChatEventsRepository = ChatEventRepository
typealias AttachmentEvent = ChatMediaUi

/**
 * Ids of chat users on the device: the help desk's id, or [DefaultUsers.LOCAL_CUSTOMER_ID] for the
 * customer it doesn't know yet.
 */
object UserIdResolver {
    fun resolveId(user: UserApi): Long = user.id ?: DefaultUsers.LOCAL_CUSTOMER_ID

    /**
     * Null for the local customer, who has no id on the help desk.
     */
    fun resolveIdOrNull(user: UserDB): Long? = user.id.takeIf { it != DefaultUsers.LOCAL_CUSTOMER_ID }
}

/**
 * The chat's users kept on the device; a user never stored reads as the local customer.
 */
class ChatUserRepository(private val userDao: UserDao, private val mapper: ChatEventMapper) {
    fun persistUser(user: UserApi) = userDao.upsert(mapper.toUserDB(user))

    /**
     * Stores [user] so that events can name it, and returns its id.
     */
    fun fetchUserId(user: UserApi): Long = UserIdResolver.resolveId(user).also { persistUser(user) }

    fun getUser(id: Long): UserDB = userDao.getUser(id) ?: DefaultUsers.PLACEHOLDER_CUSTOMER_DB
}

/**
 * An agent took the chat: it is stored as the chat's agent and the chat state reports it.
 */
class StartChatUseCase(private val chatRepository: ChatRepository, private val chatState: ChatState) {
    suspend operator fun invoke(agent: UserApi) {
        chatRepository.updateAssignedAgent(agent)
        chatState.update(ChatState.Update.AgentAssigned(agent))
    }
}

/**
 * Starts the chat on the help desk with the subject and the customer's browsing timeline, then sends
 * the messages written while it was being created. Without a known email the customer is asked for
 * one first (unless [invoke] is given a new one).
 */
class CreateChatUseCase(
    private val beaconDatastore: BeaconDatastore,
    private val chatState: ChatState,
    private val chatRepository: ChatRepository,
    private val sendChatToServerUseCase: SendChatToServerUseCase,
    private val uploadEventsPostChatCreationUseCase: UploadEventsPostChatCreationUseCase,
    private val timelineTracker: TimelineTracker
) {
    suspend operator fun invoke(isNewEmail: Boolean) {
        if (!isNewEmail && !beaconDatastore.hasEmail) {
            chatState.update(ChatState.Update.MissingEmail)
            return
        }
        val chat = sendChatToServerUseCase.invoke(timelineTracker.getTimelineEvents(), SDKInformation().versionName())
        chatRepository.persistChat(chat)
        chatState.update(ChatState.Update.RemoteConnected)
        uploadEventsPostChatCreationUseCase(UserIdResolver.resolveId(chat.customer))
    }
}

/**
 * The customer ends the chat on the help desk; the chat state then reports who ended it.
 */
class UserEndsChatUseCase(private val chatApiClient: ChatApiClient, private val chatState: ChatState) {
    suspend operator fun invoke() {
        if (!chatState.isActive) return
        chatApiClient.endChat()
        chatState.endChat(
            if (chatState.isAgentAssigned()) ChatState.EndReason.USER_END_CHAT else ChatState.EndReason.USER_END_CHAT_UNASSIGNED
        )
    }
}

/**
 * Forgets the ended chat: its events, its stored rows and its id.
 */
class RemoveChatDataUseCase(
    private val chatEventRepository: ChatEventRepository,
    private val chatDb: ChatDb,
    private val chatDatastore: ChatDatastore
) {
    suspend operator fun invoke() {
        chatEventRepository.deleteAllEvents()
        chatDb.write { chats.clear() }
        chatDatastore.chatId = ""
    }
}

/**
 * Adds a line (e.g. "Chat ended") to the chat on the device.
 */
class SaveLineItemUseCase(private val chatEventRepository: ChatEventRepository, private val chatIdGenerator: ChatIdGenerator) {
    suspend operator fun invoke(label: String) = chatEventRepository.saveEvent(
        ChatEventApi(chatIdGenerator.generate(), ChatEventType.lineItem, label, DefaultUsers.SYSTEM_AUTHOR_API),
        ChatEventStatus.LOCAL_ONLY
    )
}

/**
 * Checks the email the customer gave in the chat and keeps a valid one.
 */
class ChatValidateEmailUseCase(private val beaconDatastore: BeaconDatastore) {
    enum class EmailValidationResult { Valid, Invalid }

    operator fun invoke(email: String): EmailValidationResult =
        if (EmailValidator.isValid(email)) {
            beaconDatastore.storeEmail(email.trim())
            EmailValidationResult.Valid
        } else EmailValidationResult.Invalid
}

/**
 * Removes the notification of chat replies.
 */
class ClearChatNotificationUseCase(private val context: Context) {
    fun clear() = NotificationManagerCompat.from(context).cancel(CHAT_NOTIFICATION_ID)

    companion object {
        const val CHAT_NOTIFICATION_ID = 0x4243
    }
}

/**
 * An edited message is fetched again and replaces the stored one.
 */
class MessageUpdatedUseCase(private val eventRepository: ChatEventRepository) {
    suspend operator fun invoke(eventId: String) {
        if (eventRepository.isSavedLocally(eventId)) eventRepository.fetchAndSaveEvent(eventId)
    }
}
