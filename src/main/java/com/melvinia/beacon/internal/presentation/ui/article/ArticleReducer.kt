/*
 * Turns article screen actions into a list of ArticleFeedbackState items held in an
 * ArticleViewState, and treats the last item as the current article. reduce sends actions to the
 * loading, rating and link handlers. Loading and rating start coroutines on uiContext, call their
 * use case on ioContext, and write the rebuilt list back through updateItems. articleMemoryCache
 * is shared by every path: items are stored as they change, removed when dismissed and read back
 * to skip a fetch.
 */
package com.melvinia.beacon.internal.presentation.ui.article

import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import unnamed.ArticleAction
import unnamed.ArticleFeedbackState
import unnamed.ArticleMemoryCache
import unnamed.ArticleViewEvent
import unnamed.ArticleViewState
import unnamed.BeaconDatastore
import unnamed.ContactType
import unnamed.DispatcherProvider
import unnamed.ExternalLinkHandler
import unnamed.GetArticleDetailsUseCase
import unnamed.Timber
import unnamed.OpenLinkUseCase
import unnamed.RateArticleUseCase
import unnamed.ReducerAction
import unnamed.ViewState

internal class ArticleReducer(
    private val getArticleDetailsUseCase: GetArticleDetailsUseCase,
    private val rateArticleUseCase: RateArticleUseCase,
    private val externalLinkHandler: ExternalLinkHandler,
    private val openLinkUseCase: OpenLinkUseCase,
    beaconDataStore: BeaconDatastore,
    private val articleMemoryCache: ArticleMemoryCache = ArticleMemoryCache(),
    private val uiContext: CoroutineContext = DispatcherProvider.main(),
    private val ioContext: CoroutineContext = DispatcherProvider.io()
) : BaseBeaconViewStateReducer() {

    /**
     * Catches failures from coroutines launched in scope and posts ViewState.Error in place of the
     * ArticleViewState; after that, updateItems drops list changes.
     */
    private val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
        Timber.e(throwable, "CoRoutineExceptionHandler Caught $throwable")
        postViewState(ViewState.Error(throwable))
    }

    private val scope = GlobalScope + exceptionHandler

    init {
        // isLoading is true when the datastore is either unconfigured or disabled. Because the
        // state is posted, currentViewState may still return initialState() right after
        // construction.
        val isDatastoreNotReady = !beaconDataStore.isConfigured() || !beaconDataStore.isEnabled()
        postViewState(ArticleViewState(isLoading = isDatastoreNotReady))
    }

    private val items: List<ArticleFeedbackState>
        get() = loadedState?.items ?: emptyList()
    private val lastItem: ArticleFeedbackState?
        get() {
            return items.lastOrNull()
        }
    private val loadedState: ArticleViewState?
        get() = currentViewState as? ArticleViewState
    private val lastArticleItem: ArticleFeedbackState.Success?
        get() = lastItem as? ArticleFeedbackState.Success

    /**
     * Removes the last item from the list.
     *
     * When no items remain, a Dismiss event is dispatched.
     */
    private fun dismissFailedItem() {
        updateItems(
            removeLastItem(items) {
                dispatchViewEvent(ArticleViewEvent.Dismiss)
            }
        )
    }

    /**
     * Reloads the last item, skipping the memory cache.
     */
    private fun reloadLastArticle() {
        // Does nothing when there are no items. Otherwise it refetches the last item's id and
        // shows a Loading item while the fetch runs.
        lastItem?.articleId?.let {
            loadArticle(
                articleId = it,
                forceRefresh = true
            )
        }
    }

    /**
     * Any action not listed replaces the whole state with ViewState.Empty, after which item
     * updates are dropped.
     */
    override fun reduce(action: ReducerAction, previousState: ViewState) {
        when (action) {
            is ArticleAction.LoadArticle -> loadArticle(
                articleId = action.articleId
            )
            is ArticleAction.OpenLink -> openLink(
                url = action.url,
                params = action.params
            )
            is ArticleAction.DismissFailed -> dismissFailedItem()
            is ArticleAction.ReloadArticle -> reloadLastArticle()
            is ArticleAction.RateHelpful -> rateArticleHelpful(action.articleId)
            is ArticleAction.RateNotHelpful -> rateArticleNotHelpful(action.articleId)
            is ArticleAction.ContactAnswer -> dispatchViewEvent(
                ArticleViewEvent.ContactScreen(contactType = ContactType.ANSWER)
            )
            is ArticleAction.ContactAsk -> dispatchViewEvent(
                ArticleViewEvent.ContactScreen(contactType = ContactType.ASK)
            )
            else -> setViewState(ViewState.Empty)
        }
    }

    /**
     * Works on a copy, so the caller's list is left unchanged, and drops the removed item's id
     * from the memory cache.
     */
    private fun removeLastItem(
        items: List<ArticleFeedbackState>,
        onEmpty: () -> Unit
    ): List<ArticleFeedbackState> {
        val updated = items.toMutableList()

        if (updated.isNotEmpty()) {
            val removed = updated.removeAt(updated.lastIndex)
            articleMemoryCache.remove(removed.articleId)
        }

        // Checked after removal, so a one-item list and an empty list both trigger onEmpty. For
        // example, [A] becomes [] and Dismiss is dispatched.
        if (updated.isEmpty()) {
            onEmpty.invoke()
        }

        return updated
    }

    /**
     * Add a new article item to the items list.
     * If the last item has the same article id,
     * it is replaced by the new item.
     */
    private fun replaceOrAppendItem(
        items: List<ArticleFeedbackState>,
        item: ArticleFeedbackState,
        invalidate: Boolean = false
    ): List<ArticleFeedbackState> {
        // With invalidate set, the cache invalidates this id instead of storing the item;
        // loadArticle does this when the item itself came from the cache.
        val articleId = item.articleId
        if (invalidate) {
            articleMemoryCache.invalidate(articleId)
        } else {
            articleMemoryCache.put(item)
        }

        val updated = items.toMutableList()
        val lastItem = updated.lastOrNull()

        // Only the last item is compared. With [A, Loading(B)], a Success(B) gives [A,
        // Success(B)], while a Success(C) gives [A, Loading(B), Success(C)].
        if (articleId == lastItem?.articleId) {
            updated[updated.lastIndex] = item
        } else {
            updated.add(item)
        }

        // rebuilds the list from the cache, dropping items it no longer holds
        fun List<ArticleFeedbackState>.asCachedItems(): List<ArticleFeedbackState> =
            mapNotNull { item ->
                articleMemoryCache.getItem(item.articleId)
            }

        // Only when a Success was just stored but the cache reports it absent is the list rebuilt,
        // keeping just the items whose ids getItem still returns.
        return if (!invalidate && item is ArticleFeedbackState.Success && !articleMemoryCache.contains(
                articleId
            )
        ) {
            updated.asCachedItems()
        } else {
            updated
        }
    }

    private fun updateRating(
        feedbackInfoUiState: ArticleFeedbackState.Success.ArticleFeedbackInfoUiState
    ) {
        // Acts only when the last item is a Success; a Loading, NotFound or error item at the end
        // makes this a no-op. The copy is also stored in the cache through replaceOrAppendItem.
        lastArticleItem?.let { item ->
            val updateItem = item.copy(feedbackInfo = feedbackInfoUiState)
            updateItems(replaceOrAppendItem(items, updateItem))
        }
    }

    /**
     * Handles sending article feedback.
     */
    private fun sendRating(request: RateArticleUseCase.Params) {
        // The sending flag is shown before the request goes out. Both rating updates run on
        // uiContext, and only the use case call moves to ioContext.
        scope.launch(uiContext) {
            updateRating(
                ArticleFeedbackState.Success.ArticleFeedbackInfoUiState(
                    isSendingFeedback = true
                )
            )

            val outcome = withContext(ioContext) {
                rateArticleUseCase.execute(request)
            }

            val isSuccess = outcome is RateArticleUseCase.Outcome.Success
            // The error flag is the inverse of success. ignoreError is set for every not-helpful
            // rating, whatever the outcome.
            val isNotHelpful = request is RateArticleUseCase.Params.NotHelpful

            updateRating(
                ArticleFeedbackState.Success.ArticleFeedbackInfoUiState(
                    isSendingFeedback = false,
                    errorSendingFeedback = !isSuccess,
                    ignoreError = isNotHelpful
                )
            )

            // reload the article after feedback was sent successfully
            if (isSuccess) {
                // Refetches without a Loading item, so the rated article stays visible until the
                // fresh Success replaces it in place, as long as it is still the last item.
                loadArticle(
                    articleId = request.articleId,
                    forceRefresh = true,
                    showLoading = false
                )
            }
        }
    }

    private fun rateArticleHelpful(articleId: String) {
        sendRating(
            request = RateArticleUseCase.Params.Helpful(articleId)
        )
    }

    private fun rateArticleNotHelpful(articleId: String) {
        sendRating(
            request = RateArticleUseCase.Params.NotHelpful(articleId)
        )
    }

    /**
     * Processes a link click from an Article.
     *
     * Depending on the type of link, will produce different outcomes:
     * (a) Article link, gets loaded as an article
     * (b) External link, gets sent to an [ExternalLinkHandler]
     * (c) Unhandled link, dispatches a fallback event
     */
    private fun openLink(url: String, params: Map<String, String>) {
        // The outcome is resolved on the caller's thread. Only the Article case starts a
        // coroutine, through loadArticle with the cache allowed and a Loading item shown.
        when (val outcome = openLinkUseCase.execute(url, params)) {
            is OpenLinkUseCase.Outcome.Article -> loadArticle(
                articleId = outcome.articleId
            )
            is OpenLinkUseCase.Outcome.External -> {
                externalLinkHandler.openExternal(outcome.url)
            }
            is OpenLinkUseCase.Outcome.Unhandled -> {
                dispatchViewEvent(ArticleViewEvent.OpenFallback)
            }
        }
    }

    /**
     * Request article details from the use case or memory if
     * already loaded. It will also manage setting up items
     * to be posted in the view.
     *
     * It handles cases where we need a loading view first.
     */
    private fun loadArticle(
        articleId: String,
        forceRefresh: Boolean = false,
        showLoading: Boolean = true
    ) {
        scope.launch(uiContext) {
            // forceRefresh skips the memory lookup, so reloads and post-rating refreshes always
            // call the use case.
            val itemFromMemory = if (!forceRefresh) articleMemoryCache.getDetails(articleId) else null

            // A cache hit is reused as a copy and never shows a Loading item; invalidate=true
            // makes the cache invalidate that id rather than store the copy again.
            val updatedItems = itemFromMemory?.let { cached ->
                replaceOrAppendItem(
                    items = items,
                    item = cached.copy(),
                    invalidate = true
                )
            } ?: run {
                // If not loading from memory, optionally show a "Loading" item first.
                if (showLoading) {
                    // Posted before the fetch. With [A] and article B, this shows [A, Loading(B)],
                    // which the result below then replaces to give [A, Success(B)].
                    updateItems(
                        replaceOrAppendItem(
                            items = items,
                            item = ArticleFeedbackState.Loading(articleId)
                        )
                    )
                }

                // items is read after the fetch returns, so list changes made while it ran are
                // kept. Each outcome maps to Success, NotFound or LoadingError for the same id.
                withContext(ioContext) {
                    // Get article details from the use case.
                    val outcome = getArticleDetailsUseCase.execute(articleId)

                    val item = when (outcome) {
                        is GetArticleDetailsUseCase.Outcome.Success -> ArticleFeedbackState.Success(outcome.details)
                        is GetArticleDetailsUseCase.Outcome.NotFound -> ArticleFeedbackState.NotFound(articleId)
                        is GetArticleDetailsUseCase.Outcome.Failure -> ArticleFeedbackState.LoadingError(articleId)
                    }

                    replaceOrAppendItem(
                        items = items,
                        item = item
                    )
                }
            }

            // finally post updated items
            updateItems(updatedItems)
        }
    }

    private fun updateItems(updatedItems: List<ArticleFeedbackState>) {
        // Keeps the current ArticleViewState and swaps only its items. If the current state is not
        // an ArticleViewState, the new list is dropped.
        loadedState?.let { current ->
            setViewState(current.copy(items = updatedItems))
        }
    }
}
