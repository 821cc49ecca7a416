/*
 * Turns raw realtime events into chat actions. handle parses each event name and payload with the
 * parser on the caller's thread, then hands the typed result to one private handler. Most handlers
 * first check that the chat id is tracked in chatDatastore, then launch the work in
 * backgroundScope and return at once. All launched coroutines share one parent job and one
 * exception handler that logs failures.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.remote.chat.UserApi
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import unnamed.Timber
import unnamed.AgentTypingUseCase
import unnamed.ChatDatastore
import unnamed.ChatRepository
import unnamed.ChatState
import unnamed.HelpBotMessenger
import unnamed.MessageAddedUseCase
import unnamed.MessageUpdatedUseCase
import unnamed.StartChatUseCase

internal class RealtimeEventHandler(
    private val chatRepository: ChatRepository,
    private val parser: RealtimeEventParser,
    private val chatState: ChatState,
    private val helpBot: HelpBotMessenger,
    private val agentTypingUseCase: AgentTypingUseCase,
    private val messageAddedUseCase: MessageAddedUseCase,
    private val messageUpdatedUseCase: MessageUpdatedUseCase,
    private val chatDatastore: ChatDatastore,
    private val startChatUseCase: StartChatUseCase,
    ioContext: CoroutineContext = Dispatchers.IO,
) {

    /**
     * Parent job for every coroutine launched by the handlers below.
     */
    private val job: CompletableJob = Job()

    /**
     * Logs exceptions thrown by launched coroutines, so a failing use case is written to Timber
     * rather than being rethrown to the caller.
     */
    private val logExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable, " RealtimeEventHandler CoroutineExceptionHandler Caught ${throwable.message}")
    }

    /**
     * Runs on ioContext, which defaults to Dispatchers.IO, so launched coroutines may run in
     * parallel and do not always finish in the order their events arrived.
     */
    private val backgroundScope = CoroutineScope(ioContext + job + logExceptionHandler)

    /**
     * Starts the chat for the joining agent, with no chat-tracking check.
     */
    private fun handleAgentAdded(agent: UserApi) {
        backgroundScope.launch {
            Timber.d("Agent added $agent")
            startChatUseCase(agent = agent)
        }
    }

    /**
     * A null assigned agent sends an empty name to helpBot; chatState is reset only after the
     * reply has been sent.
     */
    private fun handleAgentLeftChat(chatId: String) {
        if (chatDatastore.isChatTracked(chatId)) {
            backgroundScope.launch {
                val agent = chatRepository.getAssignedAgent()
                Timber.i("Agent left $agent")
                val agentName = agent?.displayName ?: ""
                helpBot.sendUserReply(agentName)
                chatState.reset()
            }
        }
    }

    /**
     * Events whose isNote is true do not change the typing indicator.
     */
    private fun handleAgentTyping(isNote: Boolean) {
        if (!isNote) {
            backgroundScope.launch {
                agentTypingUseCase.setAgentTyping(true)
            }
        }
    }

    private fun handleAgentTypingStopped(isNote: Boolean) {
        if (!isNote) {
            backgroundScope.launch {
                agentTypingUseCase.setAgentTyping(false)
            }
        }
    }

    /**
     * If the chat is assigned, the event's own reason is used; otherwise it is STALE_UNASSIGNED.
     * For example, an end event arriving before any agent was assigned ends the chat as
     * STALE_UNASSIGNED.
     */
    private fun handleChatEnded(realtimeEventData: RealtimeEventData.EndChat) {
        if (chatDatastore.isChatTracked(realtimeEventData.chatId)) {
            backgroundScope.launch {
                val reason = when (chatState.isAssigned()) {
                    true -> realtimeEventData.reason
                    else -> ChatState.EndReason.STALE_UNASSIGNED
                }
                chatState.endChat(reason)

            }
        }
    }

    /**
     * Sends the retry prompt for any customer-inactivity event, since no chat id is checked.
     */
    private fun handleInactivityCustomer() {
        backgroundScope.launch {
            helpBot.sendRetryPrompt()
        }
    }

    /**
     * Only the event id reaches the use case; the chat id is used just for the tracking check.
     */
    private fun handleMessageUpdated(eventId: String, chatId: String) {
        if (chatDatastore.isChatTracked(chatId)) {
            backgroundScope.launch {
                messageUpdatedUseCase(eventId)
            }
        }
    }

    private fun handleMessagedAdded(eventId: String, chatId: String) {
        if (chatDatastore.isChatTracked(chatId)) {
            backgroundScope.launch {
                messageAddedUseCase(eventId)
            }
        }
    }

    /**
     * Entry point for each incoming event; it returns after dispatching, before the launched work
     * completes.
     */
    fun handle(eventName: String, data: String) {
        when (val realtimeEventData = parser.parse(eventName, data)) {
            is RealtimeEventData.AddMessage -> {
                handleMessagedAdded(realtimeEventData.eventId, realtimeEventData.chatId)
            }

            is RealtimeEventData.UpdateMessage -> {
                handleMessageUpdated(realtimeEventData.eventId, realtimeEventData.chatId)
            }

            is RealtimeEventData.InactivityCustomer -> {
                handleInactivityCustomer()
            }

            is RealtimeEventData.AgentJoined -> {
                handleAgentAdded(realtimeEventData.agent)
            }

            is RealtimeEventData.EndChat -> {
                handleChatEnded(realtimeEventData)
            }

            is RealtimeEventData.AgentLeft -> {
                handleAgentLeftChat(realtimeEventData.chatId)
            }

            is RealtimeEventData.AgentTyping -> {
                handleAgentTyping(realtimeEventData.isNote)
            }

            is RealtimeEventData.AgentTypingStopped -> {
                handleAgentTypingStopped(realtimeEventData.isNote)
            }

            else -> {
                // Parsed types with no branch above are logged at verbose level and otherwise
                // dropped.
                Timber.v("Ignoring realtime Event $realtimeEventData")
            }
        }
    }

}
