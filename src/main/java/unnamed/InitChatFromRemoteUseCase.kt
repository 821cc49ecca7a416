/*
 * Decides how a chat starts. With no active chat, it clears stored events, resets state and
 * returns Initial with the fetched agents. With an active chat, it refreshes the chat from the
 * remote source. If the chat ended or the refresh failed, it marks the chat stale. Otherwise it
 * resumes the chat. Resuming starts the event synchronizer and returns Started when an agent is
 * assigned, or Initial when none is.
 */
package unnamed

import com.melvinia.beacon.internal.data.local.db.ChatEnvelopeDB
import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.realtime.ChatEventSynchronizerService
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import unnamed.ChatInitializer.InitResult

internal class InitChatFromRemoteUseCase(
    private val datastore: BeaconDatastore,
    private val chatState: ChatState,
    private val chatRepository: ChatRepository,
    private val eventRepository: ChatEventRepository,
    private val chatEventSynchronizerService: ChatEventSynchronizerService,
    private val mapper: ChatMapper,
    private val startChatUseCase: StartChatUseCase,
    private val chatErrorHandler: ChatErrorHandler,
    private val beaconRepository: BeaconRepository
) {

    suspend operator fun invoke(): InitResult {
        return if (chatState.hasActiveChat()) {
            // Read before the refresh so that resumeChat can tell whether the refresh newly
            // assigned an agent.
            val existingAssignedAgent = chatRepository.getAssignedAgent()
            val updatedChat = refreshChat()
            // A failed refresh yields null, so it also ends with STALE_USER_ACTIVITY.
            return if (updatedChat == null || updatedChat.isEnded) {
                handleStaleUserActivity()
            } else {
                resumeChat(existingAssignedAgent)
            }
        } else {
            initChat()
        }
    }

    private fun handleStaleUserActivity(): InitResult.Finished {
        chatState.markStale()
        return InitResult.Finished(ChatState.EndReason.STALE_USER_ACTIVITY)
    }

    private suspend fun initChat(): InitResult {
        // Removes events left from an earlier chat before the state is reset.
        eventRepository.deleteAllEvents()
        chatState.reset()
        return chatInitiatedResult()
    }

    private suspend fun chatInitiatedResult(): InitResult {
        val agents = beaconRepository.fetchAgents()
        return InitResult.Initial(agents)
    }

    private suspend fun resumeChat(existingAssignedAgent: UserDB?): ChatInitializer.InitResult {
        val assignedAgent = chatRepository.getAssignedAgent()

        chatEventSynchronizerService.start()

        if (assignedAgent == null) {
            return chatInitiatedResult()
        } else {
            // startChatUseCase runs only when no agent was assigned before the refresh; if
            // toUserApi returns null, it is skipped.
            if (existingAssignedAgent == null) {
                mapper.toUserApi(assignedAgent)?.also { agent ->
                    startChatUseCase(agent)
                }
            }

            val allowAttachments = datastore.chatConfig.allowAttachments
            val userDb = mapper.toAuthorUi(assignedAgent)
            return InitResult.Started(allowAttachments, userDb)
        }
    }

    private suspend fun refreshChat(): ChatEnvelopeDB? {
        return try {
            chatRepository.getChat(ChatSource.REMOTE_ONLY)
        } catch (error: Throwable) {
            chatErrorHandler.handleError(error)
            null
        }
    }
}
