/*
 * Turns conversation-screen actions into view states and one-off view events. reduce routes each
 * action to a handler. The loading handlers launch coroutines on a GlobalScope-based scope, call
 * use cases inside withContext(ioContext), and post the result from uiContext. Raw threads go
 * through mapThreads, which sorts them newest first and expands chat transcripts into one item per
 * event. toListItems then collapses long conversations around a preview of the first thread.
 * conversationId is shared state set by showConversation and read by onResume and
 * markThreadAsRead, so a ThreadRead before any GetConversation fails inside its coroutine.
 */
package com.melvinia.beacon.internal.presentation.ui.conversation

import androidx.lifecycle.LifecycleOwner
import chat.Author
import chat.BeaconThreadUi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.BeaconAttachment
import com.melvinia.beacon.internal.domain.model.ConversationApi
import com.melvinia.beacon.internal.domain.model.ConversationThread
import com.melvinia.beacon.internal.domain.model.ConversationThreadPreviewApi
import com.melvinia.beacon.internal.domain.model.ConversationType
import com.melvinia.beacon.internal.domain.model.Page
import com.melvinia.beacon.internal.domain.model.ThreadInfo
import com.melvinia.beacon.internal.domain.model.TranscriptEvent
import com.melvinia.beacon.internal.presentation.extensions.formatForConversationTitle
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import unnamed.Timber
import unnamed.ClearConversationNotificationUseCase
import unnamed.ConversationAction
import unnamed.ConversationResult
import unnamed.ConversationState
import unnamed.ConversationThreadsResult
import unnamed.ConversationViewEvent
import unnamed.ConversationViewState
import unnamed.DispatcherProvider
import unnamed.DownloadThreadAttachmentUseCase
import unnamed.ExternalLinkHandler
import unnamed.GetConversationThreadsUseCase
import unnamed.GetConversationUseCase
import unnamed.MarkConversationThreadAsReadUseCase
import unnamed.OpenLinkUseCase
import unnamed.OpenLinkUseCase.Outcome as OpenLinkResult
import unnamed.ReducerAction
import unnamed.ViewState

internal class ConversationReducer(
    private val getConversationUseCase: GetConversationUseCase,
    private val getConversationThreadsUseCase: GetConversationThreadsUseCase,
    private val markConversationThreadAsReadUseCase: MarkConversationThreadAsReadUseCase,
    private val downloadThreadAttachmentUseCase: DownloadThreadAttachmentUseCase,
    private val clearConversationNotificationUseCase: ClearConversationNotificationUseCase,
    private val externalLinkHandler: ExternalLinkHandler,
    private val openLinkUseCase: OpenLinkUseCase,
    private val uiContext: CoroutineContext = DispatcherProvider.main,
    private val ioContext: CoroutineContext = DispatcherProvider.io
) : BaseBeaconViewStateReducer() {

    /**
     * Catches any uncaught failure from coroutines launched on scope, logs it, and surfaces it to
     * the view as ViewState.Exception.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "CoroutineExceptionHandler Caught $exception")
            postViewState(ViewState.Exception(exception))
        }
    }

    /**
     * Assigned only inside showConversation's coroutine. onResume checks isInitialized before
     * reading it, but markThreadAsRead does not.
     */
    lateinit var conversationId: String
    /**
     * Jobs launched here are not tied to any lifecycle, and nothing in this class cancels them.
     */
    private val scope = GlobalScope + exceptionHandler

    private fun showConversation(conversationId: String) {
        scope.launch(uiContext) {
            // Stored before anything else so that later ThreadRead actions and onResume act on the
            // conversation now being shown.
            this@ConversationReducer.conversationId = conversationId
            clearConversationNotificationUseCase(this@ConversationReducer.conversationId)
            postViewState(ViewState.Loading)
            // The coroutine suspends here until the use case returns, so Loading stays posted
            // until the Loaded or LoadFailed state replaces it.
            val newState = withContext(ioContext) {
                when (val result = getConversationUseCase(conversationId)) {
                    is ConversationResult.Success -> ConversationViewState.Loaded(
                        buildState(result.conversation, result.isReplyEnabled)
                    )
                    is ConversationResult.Error -> ConversationViewState.LoadFailed(result.throwable)
                }
            }
            postViewState(newState)
        }
    }

    /**
     * previousState is not read, and every handler works from the action alone. Any action type
     * not listed posts Idle.
     */
    override fun reduce(action: ReducerAction, previousState: ViewState) {
        when (action) {
            is ConversationAction.GetConversation -> {
                showConversation(action.conversationId)
            }
            is ConversationAction.GetMoreConversationThreads -> {
                loadMoreConversationThreads(action.conversationId, action.page)
            }
            is ConversationAction.ThreadRead -> {
                markThreadAsRead(action.threadId)
            }
            is ConversationAction.EmptyAction -> {
                // EmptyAction has no loading side and only hides the preview.
                dispatchViewEvent(ConversationViewEvent.HidePreview)
            }
            is ConversationAction.DownloadThreadAttachment -> {
                downloadThreadAttachment(action.conversationId, action.attachment)
            }
            is ConversationAction.LinkClicked -> {
                handleLink(action.url, action.linkedArticleUrls)
            }
            else -> postViewState(ViewState.Idle)
        }
    }

    /**
     * Runs inside withContext(ioContext), so the view events that toListItems offers are offered
     * from the io context. The first thread and the total thread count are passed on so that
     * toListItems can decide whether to collapse.
     */
    private fun buildState(
        api: ConversationApi,
        isReplyEnabled: Boolean
    ): ConversationState {
        val threadInfo = ThreadInfo(
            id = api.id,
            date = api.firstThread.createdAt.formatForConversationTitle()
        )
        val threads = api.threads.mapThreads()
        val hasMorePages = Page.Utils.hasMorePages(api.threadCount, api.threads.size)
        // A null or blank subject falls back to the formatted creation date of the first thread,
        // the same text used in threadInfo.
        val title = if (api.subject.isNullOrBlank()) {
            api.firstThread.createdAt.formatForConversationTitle()
        } else {
            api.subject
        }
        return ConversationState(
            title = title,
            threadInfo = threadInfo,
            threads = threads.toListItems(
                preview = api.firstThread,
                threadCount = api.threadCount
            ),
            isReplyEnabled = isReplyEnabled,
            hasMorePages = hasMorePages,
            linkedArticleIds = api.linkedArticleIds
        )
    }

    /**
     * A missing creator means a bot, and a self creator maps to Author.Agent. For Agent-authored
     * items customerViewed is forced to true, so only bot and customer items carry the API's flag.
     */
    private fun ConversationThread.toThreadItem(): BeaconThreadUi {
        val author = when {
            createdBy == null -> Author.Bot
            createdBy.isSelf -> Author.Agent
            else -> Author.Customer(
                initials = createdBy.initials,
                name = createdBy.name,
                image = createdBy.image
            )
        }
        return BeaconThreadUi(
            id = id,
            body = body,
            author = author,
            createdAt = createdAt,
            attachments = attachments,
            customerViewed = if (author != Author.Agent) customerViewed else true
        )
    }

    /**
     * Clears the notification again each time the screen resumes, but only once a conversation has
     * been requested. The isInitialized check avoids reading the lateinit field too early.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (::conversationId.isInitialized) {
            clearConversationNotificationUseCase(conversationId)
        }
    }

    /**
     * The preview has no attachments. A null id becomes an empty string, and the item is always
     * marked as viewed.
     */
    private fun ConversationThreadPreviewApi.previewToThreadItem(): BeaconThreadUi {
        val author = when {
            createdBy == null -> Author.Bot
            createdBy.isSelf -> Author.Agent
            else -> Author.Customer(
                initials = createdBy.initials,
                name = createdBy.name,
                image = createdBy.image
            )
        }
        return BeaconThreadUi(
            id = id ?: "",
            body = preview,
            author = author,
            createdAt = createdAt,
            attachments = emptyList(),
            customerViewed = true
        )
    }

    /**
     * Every event of one chat gets the chat thread's id. A non-self author must appear in agents
     * by id, or the !! throws a NullPointerException.
     */
    private fun TranscriptEvent.toThreadItem(
        threadId: String,
        agents: List<BeaconAgent>
    ): BeaconThreadUi {
        val author = if (!author.isSelf) {
            agents.find { it.id == author.id }!!.let {
                Author.Customer(
                    initials = it.initials,
                    name = it.name,
                    image = it.image
                )
            }
        } else {
            Author.Agent
        }
        return BeaconThreadUi(
            id = threadId,
            body = body,
            author = author,
            createdAt = createdAt,
            attachments = attachments,
            customerViewed = true
        )
    }

    /**
     * Sorts by createdAt descending, because rhs is compared with lhs. Threads created at 10:00
     * and 11:00 come out as 11:00 then 10:00. Chat events are likewise ordered newest first within
     * their chat's slot.
     */
    private fun List<ConversationThread>.mapThreads(): List<BeaconThreadUi> {
        val items = mutableListOf<BeaconThreadUi>()
        for (
            item in sortedWith {
                    lhs,
                    rhs ->
                compareValues(rhs.createdAt, lhs.createdAt)
            }
        ) {
            when (item.type) {
                ConversationType.MESSAGE -> items.add(
                    item.toThreadItem()
                )
                ConversationType.CHAT -> {
                    // A CHAT thread without a transcript adds nothing. Types other than MESSAGE
                    // and CHAT are skipped too.
                    val transcript = item.transcript ?: continue
                    val agents = transcript.agents
                    transcript.events.sortedWith { lhs, rhs ->
                        compareValues(rhs.createdAt, lhs.createdAt)
                    }.map { it.toThreadItem(item.id, agents) }.run(items::addAll)
                }
                else -> continue
            }
        }
        // After the descending sort, index 0 is the newest item, so that item is the one flagged
        // as the last message. An empty list is returned unchanged.
        if (items.isNotEmpty()) {
            items[0] = items[0].copy(isLastMessage = true)
        }
        return items
    }

    /**
     * Also offers ShowPreview or HidePreview as a side effect. Collapsing happens only when a
     * preview is given and the larger of the loaded count and threadCount reaches LimitPerPage.
     * For example, 12 loaded items with threadCount 25 give an itemCount of 25. That shows items 0
     * to 4, collapses items 5 to 11, and appends the preview.
     */
    @Suppress("MagicNumber")
    private fun List<BeaconThreadUi>.toListItems(
        preview: ConversationThreadPreviewApi? = null,
        threadCount: Int = 0
    ): List<ConversationListItem> {
        val itemCount = maxOf(this.size, threadCount)
        // With the defaults (no preview, threadCount 0), as in loadMoreConversationThreads, this
        // branch is never taken.
        return if (preview != null && itemCount >= LimitPerPage) {
            offerViewEvent(ConversationViewEvent.ShowPreview)
            // Keep the first five threads, collapse the rest and end with the preview thread
            val list = arrayListOf<ConversationListItem>()
            val collapsedThreads = arrayListOf<ConversationListItem.ThreadItem>()
            this.map { ConversationListItem.ThreadItem(it) }.forEachIndexed { index, threadItem ->
                if (index < 5) list.add(threadItem) else collapsedThreads.add(threadItem)
            }
            // The CollapsedThreads entry is added even when it holds no threads, for example when
            // fewer than six items were loaded.
            list.add(ConversationListItem.CollapsedThreads(collapsedThreads))
            list.add(ConversationListItem.ThreadItem(preview.previewToThreadItem()))
            list
        } else {
            offerViewEvent(ConversationViewEvent.HidePreview)
            this.map { ConversationListItem.ThreadItem(it) }
        }
    }

    /**
     * Uses the stored conversationId rather than one carried by the action, so the thread is
     * marked in the conversation last requested through GetConversation.
     */
    private fun markThreadAsRead(threadId: String) {
        scope.launch(ioContext) {
            markConversationThreadAsReadUseCase(conversationId, threadId)
        }
    }

    /**
     * Extra pages are mapped without a preview, so they are never collapsed and always offer
     * HidePreview.
     */
    private fun loadMoreConversationThreads(conversationId: String, page: Int) {
        scope.launch(uiContext) {
            postViewState(ViewState.LoadingMore)
            val newState = withContext(ioContext) {
                when (val result = getConversationThreadsUseCase(conversationId, page)) {
                    is ConversationThreadsResult.Success -> ConversationViewState.ThreadsLoaded(
                        threads = result.page.items.mapThreads().toListItems(),
                        hasMorePages = result.hasMorePages
                    )
                    is ConversationThreadsResult.Failure -> ViewState.ThreadsLoadFailed(result.error)
                }
            }
            postViewState(newState)
        }
    }

    /**
     * DownloadStarted is offered synchronously before the coroutine starts, so the view hears of
     * the download even if the launch is delayed.
     */
    private fun downloadThreadAttachment(
        conversationId: String,
        attachment: BeaconAttachment
    ) {
        offerViewEvent(ConversationViewEvent.DownloadStarted(attachment.filename))
        scope.launch(ioContext) {
            try {
                val file = downloadThreadAttachmentUseCase(conversationId, attachment)
                offerViewEvent(ConversationViewEvent.DownloadComplete(file))
            } catch (error: Throwable) {
                offerViewEvent(ConversationViewEvent.DownloadFailed(attachment.filename))
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread. Article links open in the app by id, External
     * links go to externalLinkHandler, and Unhandled links produce UnsupportedLink.
     */
    private fun handleLink(url: String, linkedArticleUrls: Map<String, String>) {
        when (val result = openLinkUseCase(url, linkedArticleUrls)) {
            is OpenLinkResult.Article -> dispatchViewEvent(
                ConversationViewEvent.OpenArticle(result.articleId)
            )
            is OpenLinkResult.External -> externalLinkHandler.openLink(result.url)
            is OpenLinkResult.Unhandled -> dispatchViewEvent(ConversationViewEvent.UnsupportedLink)
        }
    }

    private companion object {
        /**
         * The item count at which toListItems switches to the collapsed layout with a trailing
         * preview.
         */
        const val LimitPerPage = 20
    }
}
