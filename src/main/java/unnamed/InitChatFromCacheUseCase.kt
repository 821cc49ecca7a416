/*
 * Chooses how a chat starts from cached data. With no cached chat, an ended one or no active chat,
 * it returns Initial holding messages from beaconRepository. Otherwise it returns Started only
 * when an agent is assigned, stored and has a valid id.
 */
package unnamed

import com.melvinia.beacon.internal.data.local.db.ChatEnvelopeDB
import com.melvinia.beacon.internal.data.local.db.UserDB
import unnamed.ChatInitializer.InitResult

internal class InitChatFromCacheUseCase(
    private val datastore: BeaconDatastore,
    private val chatState: ChatState,
    private val chatRepository: ChatRepository,
    private val mapper: ChatMapper,
    private val beaconRepository: BeaconRepository
) {
    suspend operator fun invoke(): InitResult {
        val cachedChat: ChatEnvelopeDB? = chatRepository.getChat(ChatSource.CACHE)

        cachedChat ?: return getInitial()

        // Both conditions are needed: an active chat state alone doesn't resume an ended cached
        // chat.
        return if (chatState.hasActiveChat() && !cachedChat.isEnded) {
            loadChatFieldFromCache(cachedChat.agentId)
        } else getInitial()
    }

    private suspend fun getInitial(): InitResult.Initial {
        val messages = beaconRepository.getMessages()

        return InitResult.Initial(messages)
    }

    private suspend fun loadChatFieldFromCache(agentId: Long?): InitResult {
        val agent: UserDB? = chatRepository.getAssignedAgent()

        // Every failed check here falls back to the Initial result rather than an error.
        return if (chatState.isAgentAssigned() && agent != null && isValidAgentId(agentId)) {
            InitResult.Started(
                datastore.chatConfig.allowAttachments,
                mapper.toAuthorUi(agent)
            )
        } else getInitial()
    }

    private fun isValidAgentId(agentId: Long?): Boolean {
        // A null id becomes Long.MIN_VALUE and fails; only ids of 2 or more pass, so 1 falls back.
        return (agentId ?: Long.MIN_VALUE) > 1
    }
}
