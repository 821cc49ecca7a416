package unnamed

import com.melvinia.beacon.internal.data.local.db.ChatEnvelopeDAO
import com.melvinia.beacon.internal.data.local.db.ChatEnvelopeDB
import com.melvinia.beacon.internal.data.local.db.DefaultUsers
import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiThrowable
import com.melvinia.beacon.internal.data.remote.chat.ChatEnvelopeApi
import com.melvinia.beacon.internal.data.remote.chat.UserApi

class ChatRepository(
    private val chatApiClient: ChatApiClient,
    private val chatDatastore: ChatDatastore,
    private val chatDao: ChatEnvelopeDAO,
    private val userRepo: ChatUserRepository,
    private val mapper: ChatEventMapper
) {

    fun loadChatDB(chatId: String): ChatEnvelopeDB? = chatDao.loadChatDB(chatId)

    @Throws(ChatApiThrowable::class)
    suspend fun downloadChatAndCache(): ChatEnvelopeDB {
        val chatApi = chatApiClient.getChat(chatDatastore.chatId)
        return persistChat(chatApi)
    }

    @Throws(ChatApiThrowable::class)
    suspend fun getChat(chatSource: ChatSource): ChatEnvelopeDB? {
        // CACHE reads only the local DB and may return null. Any other source downloads and
        // caches, never returns null, but can throw ChatApiThrowable.
        return if (chatSource == ChatSource.CACHE) {
            loadChatDB(chatDatastore.chatId)
        } else {
            downloadChatAndCache()
        }
    }

    /**
     * Caches the customer and agent present in the chat data and persists the chat
     */
    suspend fun persistChat(chatEnvelope: ChatEnvelopeApi): ChatEnvelopeDB {
        // Stored first so that later lookups by chatDatastore.chatId find this chat.
        chatDatastore.chatId = chatEnvelope.id

        val customer = chatEnvelope.customer
        userRepo.persistUser(customer)

        // The agent is optional, while the customer is always persisted.
        chatEnvelope.agent?.let { userRepo.persistUser(it) }

        // Users are cached before the chat row is inserted, so the ids it refers to already have
        // user records.
        val chatDb = mapper.toChatEnvelopeDB(chatEnvelope)
        chatDao.insert(chatDb)

        return chatDb
    }

    /**
     * @param userApi user to set as the new assigned agent
     */
    suspend fun updateAssignedAgent(userApi: UserApi) {
        // cache the user
        val agentId = userApi.id?.toLong() ?: return
        // Reached only when the agent has an id. Otherwise neither the user cache nor the chat is
        // changed.
        userRepo.persistUser(userApi)

        // update agent
        chatDao.updateAgent(agentId, chatDatastore.chatId)
    }

    /**
     * @return
     * DB object representing the currently assigned agent.
     * null is returned if there is no chat or no assigned agent
     */
    suspend fun getAssignedAgent(): UserDB? {
        val chatDb = loadChatDB(chatDatastore.chatId) ?: return null
        // A chat without an agentId yields null without a user lookup.
        return chatDb.agentId?.let { userRepo.getUser(it) }
    }

    /**
     * Attempts to load the customer of the current chat
     * if no chat is found, then a default customer is returned
     *
     * @return
     * DB object representing the customer in the current chat
     */
    suspend fun getCustomer(): UserDB {
        val chatDb = loadChatDB(chatDatastore.chatId)
            ?: return DefaultUsers.PLACEHOLDER_CUSTOMER_DB

        return userRepo.getUser(chatDb.customerId)
    }

    /**
     * Attempts to load the customer of the current chat
     * if no chat is found, then a default customer is returned
     *
     * @return
     * API representing the customer in the current chat
     */
    suspend fun getCustomerAsUserApi(): UserApi {
        val customer = getCustomer()
        // Falls back to the placeholder when the mapper returns null, so the result is never null.
        return mapper.toUserApi(customer, false) ?: DefaultUsers.PLACEHOLDER_CUSTOMER_API
    }
}
