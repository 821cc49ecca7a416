/*
 * Turns chat actions into ChatViewState updates and one-off ChatViewEvents for the chat screen,
 * using the MviReducer pattern. Input arrives by three routes: actions passed to reduce, stored
 * chat events observed from the repository, and distinct ChatState updates. The last two are fed
 * back into reduce as EventsUpdated and StateUpdated, but only after onStart subscribes them. Most
 * handlers launch suspend use cases on viewModelScope and then post a copy of currentState with a
 * new phase. Because each copy reads currentState when it is built, later posts keep whatever
 * earlier ones set. All end paths lead to notifyChatEnded, which picks an end state, saves a line
 * item, and then either asks for a rating or removes chat data.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.distinctUntilChanged
import com.melvinia.beacon.internal.data.local.db.ChatEventDao.EventFull
import com.melvinia.beacon.internal.data.realtime.ChatEventSynchronizerService
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.domain.model.AttachmentUploadException
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewState.EndChatState
import com.melvinia.common.mvi.MviReducer
import kotlinx.coroutines.launch
import unnamed.AttachmentEvent
import unnamed.AttachmentHelper
import unnamed.BeaconDatastore
import unnamed.ChatAction
import unnamed.ChatEventLimit
import unnamed.ChatEventLimit.ChatLimitState
import unnamed.ChatEventRepository
import unnamed.ChatInitializer
import unnamed.ChatInitializer.InitResult
import unnamed.ChatMapper
import unnamed.ChatPhase
import unnamed.ChatState
import unnamed.ChatValidateEmailUseCase
import unnamed.ChatValidateEmailUseCase.EmailValidationResult
import unnamed.ChatViewEvent
import unnamed.ClearChatNotificationUseCase
import unnamed.CreateChatUseCase
import unnamed.CustomerTypingUseCase
import unnamed.DownloadAttachmentUseCase
import unnamed.DownloadAttachmentUseCase.DownloadResult
import unnamed.EndChatViewModel
import unnamed.Event
import unnamed.EventObserver
import unnamed.HelpBotMessenger
import unnamed.HelpBotTypingUseCase
import unnamed.MviCoroutineConfig
import unnamed.RemoveChatDataUseCase
import unnamed.SaveLineItemUseCase
import unnamed.SendAttachmentUseCase
import unnamed.SendChatMessageUseCase
import unnamed.UserEndsChatUseCase
import unnamed.ht5
import unnamed.toChatMessages

/**
 * stringResolver, typed as EndChatViewModel, supplies the end-of-chat subject text and formats it
 * into the saved line item label.
 */
internal class ChatReducer(
    coroutineConfig: MviCoroutineConfig,
    override val reducerName: String,
    private val chatState: ChatState,
    private val beaconDatastore: BeaconDatastore,
    private val helpBot: HelpBotMessenger,
    private val chatEventRepository: ChatEventRepository,
    private val mapper: ChatMapper,
    private val chatEventSynchronizerService: ChatEventSynchronizerService,
    private val createChatUseCase: CreateChatUseCase,
    private val initChatUseCase: ChatInitializer,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    private val sendAttachmentUseCase: SendAttachmentUseCase,
    private val removeChatDataUseCase: RemoveChatDataUseCase,
    private val userEndsChatUseCase: UserEndsChatUseCase,
    private val customerTypingUseCase: CustomerTypingUseCase,
    private val helpBotTypingUseCase: HelpBotTypingUseCase,
    private val chatValidateEmailUseCase: ChatValidateEmailUseCase,
    private val chatErrorHandler: ChatErrorHandler,
    private val attachmentHelper: AttachmentHelper,
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase,
    private val checkMaxAttachmentsUseCase: ChatEventLimit,
    private val clearChatNotificationUseCase: ClearChatNotificationUseCase,
    private val saveLineItemUseCase: SaveLineItemUseCase,
    private val stringResolver: EndChatViewModel
) : MviReducer<ChatAction, ChatViewState, ChatViewEvent>(coroutineConfig) {

    /**
     * Held as a field and registered in onStart. Each list from the repository goes through
     * onEventsChanged into reduce.
     */
    private val eventsObserver = Observer<List<EventFull>> { list ->
        onEventsChanged(list)
    }

    /**
     * distinctUntilChanged drops consecutive equal updates before each one is wrapped in Event. A
     * repeated identical ChatState.Update therefore never reaches the reducer twice in a row.
     */
    private val chatStateLiveData = chatState.stateUpdates.distinctUntilChanged().map { Event(it) }

    /**
     * Routes ChatState updates into the same reduce path as UI actions, with currentState passed
     * as the previous state.
     */
    private val chatStateObserver = EventObserver<ChatState.Update> { stateUpdate ->
        reduce(ChatAction.StateUpdated(stateUpdate), currentState)
    }

    /**
     * A getter, so each read builds a fresh ChatViewState.initial(). Checks such as currentState
     * == initialState depend on equals, not on identity.
     */
    override val initialState: ChatViewState
        get() = ChatViewState.initial()

    private fun notifyChatEnded(
        reason: ChatState.EndReason
    ) {
        // Nothing happens while the view is still in its initial state or is already ended. A
        // second EndedBy update, or a Finished init result after the end, has no effect.
        if (currentState == initialState) return
        if (currentState.isEnded) return

        // Stays null for the stale, unassigned and fallback reasons, so formatSubject receives
        // null for them.
        var subject: String? = null
        // Both end options need chat enabled. The email option also needs emailTranscriptEnabled,
        // and the download option needs isTranscriptEnabled. For example, with chat disabled the
        // result is Ended(false, false).
        fun endedState() : EndChatState {
            val chatEnabled = beaconDatastore.isChatEnabled()
            val endChatEmailEnabled = chatEnabled && beaconDatastore.config.emailTranscriptEnabled
            val canDownloadTranscript = chatEnabled && beaconDatastore.isTranscriptEnabled()
            return EndChatState.Ended(endChatEmailEnabled, canDownloadTranscript)
        }

        val endChatState = when (reason) {
            ChatState.EndReason.AGENT_END_CHAT -> {
                subject = currentState.assignedAgent?.name
                endedState()
            }
            ChatState.EndReason.USER_END_CHAT -> {
                subject = stringResolver.endChatSubject()
                endedState()
            }
            ChatState.EndReason.STALE_UNASSIGNED -> ChatViewState.EndChatState.StaleUnassigned
            ChatState.EndReason.USER_END_CHAT_UNASSIGNED -> ChatViewState.EndChatState.UserEndedUnassigned
            // No-agents ends only with a view event. The return skips the line item, the rating
            // check and any state change.
            ChatState.EndReason.NO_AGENTS_AVAILABLE -> {
                pushEvent(ChatViewEvent.NoAgentsAvailable)
                return
            }
            else -> endedState()
        }

        // Runs for every reason that reaches here, and neither branch below waits for the label to
        // be saved.
        viewModelScope.launch {
            val label = stringResolver.formatSubject(subject)
            saveLineItemUseCase(label)
        }

        // A rating is offered only when ratings are enabled, the end is an Ended state, and an
        // agent was assigned. STALE_UNASSIGNED and USER_END_CHAT_UNASSIGNED therefore always take
        // the else branch. Chat data is kept while rating.
        if (beaconDatastore.config.ratingsEnabled &&
            endChatState is ChatViewState.EndChatState.Ended &&
            currentState.assignedAgent != null
        ) {
            postState(
                currentState.copy(
                    phase = ChatPhase.RATE_CHAT,
                    showRating = true,
                    endChatState = endChatState
                )
            )
        } else {
            // Removal is launched and not awaited, so the ENDED state is posted without waiting
            // for the data to be deleted.
            removeChatData()
            postState(
                currentState.copy(
                    phase = ChatPhase.ENDED,
                    endChatState = endChatState
                )
            )
        }
    }

    /**
     * Only AttachmentUploadException is caught. On that path AttachmentError replaces
     * AttachmentFinished, so the view gets one of the two. No attachment limit is checked here.
     */
    private fun handleSelectedAttachment(selectedUri: Uri) {
        viewModelScope.launch {
            try {
                pushEvent(ChatViewEvent.AttachmentUploading)
                val attachment = attachmentHelper.prepareAttachment(selectedUri)
                sendAttachmentUseCase(attachment.toUri(), attachment.documentFileCompat)
                pushEvent(ChatViewEvent.AttachmentFinished)
            } catch (e: AttachmentUploadException) {
                pushEvent(ChatViewEvent.AttachmentError(e))
            }
        }
    }

    /**
     * When shouldLoad is set, the view is asked to confirm ending instead of starting. Otherwise
     * init runs only from the untouched initial state, so a repeated Start does not initialise
     * again.
     */
    private fun handleChatRequest(action: ChatAction.Start) {
        if (action.shouldLoad) {
            pushEvent(ChatViewEvent.EndChatRequested)
        } else {
            val isNewChat = currentState == initialState
            if (isNewChat) {
                initChat()
            }
        }
    }

    /**
     * Each handler reads currentState itself. Actions not listed here are ignored.
     */
    override fun reduce(action: ChatAction, previousState: ChatViewState) {
        when (action) {
            is ChatAction.Start -> handleChatRequest(action)
            is ChatAction.StateUpdated -> handleChatStateUpdate(action.value)
            is ChatAction.EventsUpdated -> handleEventsUpdate(action.value)
            is ChatAction.SendMessage -> handleMessageSend(action.value)
            is ChatAction.NewEmail -> handleNewEmail(action.value)
            is ChatAction.SelectAttachment -> handleSelectAttachment()
            is ChatAction.OpenAttachment -> openAttachment(action.value)
            is ChatAction.AttachmentSelected -> handleSelectedAttachment(action.fileUri)
            is ChatAction.ResendAttachment -> resendFailedAttachment(action.value)
            is ChatAction.ResendMessage -> resendFailedMessage(action.value)
            is ChatAction.UserTyping -> userIsTyping()
            is ChatAction.UserStoppedTyping -> userStoppedTyping()
            is ChatAction.EndChat -> handleEndChatRequest(false)
            is ChatAction.BeaconClosed -> sendBeaconClosedEvent()
            is ChatAction.EndChatRequested -> handleEndChat(action.closeBeacon)
            is ChatAction.EndChatSilently -> endChatSilently()
            else -> Unit
        }
    }

    /**
     * Maps the download result to one view event, either the local Uri to open or a failure
     * notice.
     */
    private fun openAttachment(attachment: AttachmentEvent) {
        viewModelScope.launch {
            val result = downloadAttachmentUseCase(attachment)
            val event = when (result) {
                is DownloadResult.Failure -> ChatViewEvent.OpenAttachmentFailed
                is DownloadResult.AttachmentDownloadSuccess -> ChatViewEvent.OpenAttachment(result.localUri)
            }
            pushEvent(event)
        }
    }

    private fun handleMessageSend(message: String) {
        // A new chat is created only when ChatState is not active and the view has not marked a
        // chat as created. In that case the first message becomes the subject in createChat.
        if (!chatState.isActive && !currentState.isChatCreated) {
            // Chat has not started yet
            createChat(message)
        } else {
            // Chat exists
            sendMessage(message)
        }
    }

    private fun handleUnrecoverableError(e: Throwable) {
        // Moves straight to ENDED with an Error end state. This bypasses notifyChatEnded, so no
        // line item is saved and no chat data is removed.
        ht5.a.e(e, "ChatReducer unrecoverable exception caught: $e")
        postState(
            currentState.copy(
                phase = ChatPhase.ENDED,
                endChatState = EndChatState.Error(e)
            )
        )
    }

    private fun createChat(message: String? = null, isNewEmail: Boolean = false) {
        viewModelScope.launch {
            // Pushed before any work, so the view shows creation progress even if creation fails.
            pushEvent(ChatViewEvent.ShowCreatingChat)
            try {
                postState(
                    currentState.copy(
                        phase = ChatPhase.CHAT_CREATION_UPDATE,
                        isCreatingChat = true
                    )
                )
                // The first message is sent as the chat subject
                if (message != null) {
                    // The subject is stored before createChatUseCase runs. From handleNewEmail the
                    // message is null and this step is skipped.
                    sendChatMessageUseCase(message, ChatEventStatus.SUBJECT)
                }
                // The help bot typing indicator stays on only for the duration of
                // createChatUseCase.
                helpBotTypingUseCase.setTyping(true)
                createChatUseCase(isNewEmail)
                helpBotTypingUseCase.setTyping(false)
                postState(
                    currentState.copy(
                        phase = ChatPhase.CHAT_CREATION_UPDATE,
                        isCreatingChat = false
                    )
                )
            } catch (t: Throwable) {
                // isCreatingChat is reset before the error handler runs, so a later ENDED state
                // from handleUnrecoverableError is built on the reset copy.
                postState(
                    currentState.copy(
                        phase = ChatPhase.CHAT_CREATION_UPDATE,
                        isCreatingChat = false
                    )
                )
                // chatErrorHandler decides whether the failure ends the chat. Only when it invokes
                // this callback does the view move to the Error end state.
                chatErrorHandler.handleChatCreationError(t) { ex ->
                    handleUnrecoverableError(ex)
                }
                // Turned off here as well, because an exception from createChatUseCase skips the
                // setTyping(false) in the try block.
                helpBotTypingUseCase.setTyping(false)
            }
        }
    }

    private fun sendMessage(message: String) {
        // The send is launched without waiting, so the event below is pushed before the message is
        // sent.
        viewModelScope.launch {
            sendChatMessageUseCase(message)
        }
        pushEvent(ChatViewEvent.ShowCreatingChat)
    }

    private fun initChat() {
        viewModelScope.launch {
            // Both init results are handled in order inside one coroutine. The second state copy
            // is built on whatever the first posted.
            helpBotTypingUseCase.setTyping(true)
            onAgentsResult(initChatUseCase.initChat(true))
            onAgentsResult(initChatUseCase.initChat(false))
            helpBotTypingUseCase.setTyping(false)
        }
    }

    private fun handleEventsUpdate(events: List<EventFull>) {
        val haveEvents = events.isNotEmpty()
        // Empty lists are ignored. Updates are shown while in chat or while not ended, so once
        // ended with isInChat false, new events are dropped.
        val canUpdate = haveEvents && (currentState.isInChat || !currentState.isEnded)
        if (canUpdate) {
            postState(
                currentState.copy(
                    phase = ChatPhase.MESSAGE,
                    messages = toChatMessages(events, mapper)
                )
            )
        }
    }

    private fun onAgentsResult(result: InitResult) {
        val state = when (result) {
            is InitResult.Finished -> {
                // A finished init goes through the shared end flow. The return skips the postState
                // below.
                notifyChatEnded(result.reason)
                return
            }
            is InitResult.Started -> currentState.copy(
                phase = ChatPhase.AGENT_ASSIGNED,
                assignedAgent = result.assignedAgent,
                canAttachFiles = result.attachmentsEnabled,
                endChatState = null
            )
            is InitResult.Initial -> currentState.copy(
                phase = ChatPhase.AGENTS_LOADED,
                agents = result.agents,
                endChatState = null
            )
        }
        postState(state)
    }

    private fun resendFailedMessage(messageId: String) {
        viewModelScope.launch {
            try {
                // The failure is reported but no view event is pushed, so the message stays as it
                // was.
                chatEventRepository.uploadEventById(messageId)
            } catch (t: Throwable) {
                ht5.a.e(t, "Couldn't send message with id: $messageId. Reason: ${t.message}")
            }
        }
    }

    private fun resendFailedAttachment(attachmentId: String) {
        viewModelScope.launch {
            try {
                // The limit is checked against the messages currently shown. Allowed uploads first
                // and only then pushes AttachmentUploading.
                val event = when (checkMaxAttachmentsUseCase.checkLimit(currentState.messages)) {
                    ChatLimitState.Allowed -> {
                        chatEventRepository.uploadEventById(attachmentId)
                        ChatViewEvent.AttachmentUploading
                    }
                    ChatLimitState.Exceeded -> {
                        ChatViewEvent.AttachmentLimitReached
                    }
                }
                pushEvent(event)
            } catch (t: Throwable) {
                ht5.a.e(t, "Couldn't send attachment with id: $attachmentId. Reason: ${t.message}")
            } finally {
                // AttachmentFinished is pushed on every path, including Exceeded and upload
                // failure.
                pushEvent(ChatViewEvent.AttachmentFinished)
            }
        }
    }

    private fun handleEndChatRequest(isRatingsComplete: Boolean) {
        // An inactive chat ends locally at once with a Forced state. userEndsChatUseCase is
        // launched either way.
        if (!chatState.isActive) {
            removeChatData()
            // Chat wasn't active, so finish the chat right away
            postState(
                currentState.copy(
                    phase = ChatPhase.ENDED,
                    endChatState = EndChatState.Forced(isRatingsComplete)
                )
            )
        }

        viewModelScope.launch {
            userEndsChatUseCase()
        }
    }

    /**
     * Keeps the existing endChatState, saves no line item and pushes no event.
     */
    private fun endChatSilently() {
        removeChatData()
        postState(
            currentState.copy(
                phase = ChatPhase.ENDED
            )
        )
    }

    private fun userIsTyping() {
        // Each typing change launches its own coroutine, so two quick changes are not ordered by
        // this code.
        viewModelScope.launch {
            customerTypingUseCase(true)
        }
    }

    private fun userStoppedTyping() {
        viewModelScope.launch {
            customerTypingUseCase(false)
        }
    }

    private fun handleChatStateUpdate(update: ChatState.Update) {
        when (update) {
            ChatState.Update.MissingEmail -> {
                // The fallback message is awaited before the email prompt is shown.
                viewModelScope.launch {
                    helpBot.sendFallback()
                    postState(
                        currentState.copy(
                            phase = ChatPhase.MISSING_EMAIL,
                            isCreatingChat = false,
                            promptEmail = true
                        )
                    )
                }
            }
            is ChatState.Update.Handoff -> {
                viewModelScope.launch { helpBot.sendHandoff() }
            }
            ChatState.Update.RemoteConnected -> {
                viewModelScope.launch {
                    helpBot.sendIntro()
                    postState(
                        currentState.copy(
                            phase = ChatPhase.ON_REMOTE,
                            isCreatingChat = false,
                            promptEmail = false
                        )
                    )
                }
                // Started synchronously, without waiting for the intro coroutine to send its
                // message or post ON_REMOTE.
                chatEventSynchronizerService.start()
            }
            ChatState.Update.AgentDisconnected -> {
                // With no agent yet the chat goes back to waiting, otherwise it shows that the
                // agent left. The agent is cleared in both cases.
                val state = if (currentState.assignedAgent == null) {
                    ChatPhase.AWAITING_AGENT
                } else {
                    ChatPhase.AGENT_LEFT
                }
                postState(
                    currentState.copy(
                        phase = state,
                        assignedAgent = null,
                        isCreatingChat = false,
                        promptEmail = false
                    )
                )
            }
            is ChatState.Update.AgentAssigned -> {
                val agent = mapper.toAuthorUiFromApi(update.agent)
                // Attachment permission is read from chatConfig at the moment of assignment, not
                // from the init result.
                val canAttach = beaconDatastore.chatConfig.allowAttachments
                postState(
                    currentState.copy(
                        phase = ChatPhase.AGENT_ASSIGNED,
                        assignedAgent = agent,
                        canAttachFiles = canAttach,
                        promptEmail = false
                    )
                )
            }
            is ChatState.Update.EndedBy -> {
                // Sync stops before the end flow runs, even if notifyChatEnded then returns early.
                chatEventSynchronizerService.stop()
                notifyChatEnded(update.reason)
            }
            is ChatState.Update.Removed -> {
                // Only stored data is removed, and the view state is not changed.
                removeChatData()
            }
        }
    }

    private fun removeChatData() {
        viewModelScope.launch {
            removeChatDataUseCase()
        }
    }

    private fun sendBeaconClosedEvent() {
        viewModelScope.launch {
            // Sent only while the chat is active. Any failure is swallowed, so closing never fails
            // here.
            if (chatState.isActive) {
                try {
                    chatEventRepository.sendBeaconClosedEvent()
                } catch (t: Throwable) {
                    ht5.a.a("Ignoring error sending beacon close event: ${t.message}")
                }
            }
        }
    }

    private fun handleNewEmail(email: String) {
        viewModelScope.launch {
            // An invalid email makes the help bot send its next step. A valid one creates the chat
            // with no subject message and isNewEmail set, in a separate coroutine.
            when (chatValidateEmailUseCase(email)) {
                EmailValidationResult.Invalid -> helpBot.sendNextStep()
                EmailValidationResult.Valid -> createChat(null, isNewEmail = true)
            }
        }
    }

    private fun handleSelectAttachment() {
        viewModelScope.launch {
            // Same limit check as a resend. Allowed opens the picker and Exceeded shows the limit
            // notice.
            val event = when (checkMaxAttachmentsUseCase.checkLimit(currentState.messages)) {
                ChatLimitState.Allowed -> {
                    ChatViewEvent.OpenAttachmentPicker
                }
                ChatLimitState.Exceeded -> {
                    ChatViewEvent.AttachmentLimitReached
                }
            }
            pushEvent(event)
        }
    }

    private fun handleEndChat(isRatingsComplete: Boolean) {
        // An active chat or one still in chat only pushes an event to the view. Otherwise the chat
        // is inactive, so handleEndChatRequest posts a Forced end with the given rating flag.
        val event = when {
            chatState.isActive -> ChatViewEvent.ChatEnded
            currentState.isInChat -> ChatViewEvent.ChatEndedByRating
            else -> {
                handleEndChatRequest(isRatingsComplete)
                return
            }
        }
        pushEvent(event)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Both sources are tied to the owner lifecycle, and nothing reaches reduce from them
        // before this runs.
        chatEventRepository.observeChatEvents().observe(owner, eventsObserver)
        chatStateLiveData.observe(owner, chatStateObserver)
        // Sync resumes only for a chat that is already active. New chats start it on
        // RemoteConnected.
        if (chatState.isActive) chatEventSynchronizerService.start()
        clearChatNotificationUseCase.clear()
    }

    /**
     * Wraps the list as an action so repository changes follow the same path as other actions.
     */
    private fun onEventsChanged(list: List<EventFull>) {
        reduce(ChatAction.EventsUpdated(list), currentState)
    }
}
