/*
 * Turns a GetBeacon command into a navigation outcome. reduce filters the actions, and loadBeacon
 * starts a coroutine on the UI context that runs the navigate use case on the IO context. It then
 * maps the returned NavigateResult to a destination view event (search, chat, contact, article) or
 * to a view state (error, empty). Exceptions thrown inside that coroutine reach ExceptionHandler,
 * which logs them and posts an error state through this same reducer.
 */
package com.melvinia.beacon.internal.presentation.ui.navigate

import com.melvinia.beacon.internal.core.model.BeaconScreenSelector
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.Action
import unnamed.ArticleDestinationBase
import unnamed.BeaconCommand
import unnamed.DispatcherProvider
import unnamed.Timber
import unnamed.NavigateUseCase
import unnamed.NavigateUseCase.NavigateResult
import unnamed.ViewState

internal class CustomNavigateReducer constructor(
    private val customNavigateUseCase: NavigateUseCase,
    private val uiContext: CoroutineContext = DispatcherProvider.ui(),
    private val ioContext: CoroutineContext = DispatcherProvider.io()
) : BaseBeaconViewStateReducer() {

    /**
     * The handler keeps a reference to this reducer so that a failed coroutine can still post an
     * error state.
     */
    private val exceptionHandler = ExceptionHandler(this)
    /**
     * Adding the handler to GlobalScope makes every coroutine launched from this scope report
     * uncaught exceptions to it.
     */
    private val scope = GlobalScope + exceptionHandler

    /**
     * Only GetBeacon is handled. Every other action is ignored, no state is posted for it, and
     * previousState is unused.
     */
    override fun reduce(action: Action, previousState: ViewState) {
        if (action is BeaconCommand.GetBeacon) {
            loadBeacon(action.screenSelector, action.screenId)
        }
    }

    private fun loadBeacon(
        selector: BeaconScreenSelector,
        screenId: String
    ) {
        // Starting on uiContext means the posts after withContext run back on the UI context.
        scope.launch(context = uiContext) {
            // Suspends until navigate finishes on ioContext; an exception thrown there propagates
            // out of launch to exceptionHandler.
            val result = withContext(ioContext) {
                customNavigateUseCase.navigate(selector, screenId)
            }

            // Destinations become view events, while Failure and Empty become view states.
            when (result) {
                is NavigateResult.Search -> postViewEvent(ArticleDestinationBase.SearchDestination)
                NavigateResult.Chat -> postViewEvent(ArticleDestinationBase.ChatDestination)
                NavigateResult.Contact -> postViewEvent(ArticleDestinationBase.ContactDestination)
                is NavigateResult.Article -> postViewEvent(
                    ArticleDestinationBase.ArticleDestination(
                        result.articleId
                    )
                )
                is NavigateResult.Failure -> postViewState(ViewState.Error(result.exception))
                NavigateResult.Empty -> postViewState(ViewState.Empty)
            }
        }
    }

    private class ExceptionHandler constructor(private val reducer: CustomNavigateReducer) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Logs the exception and turns it into an Error view state instead of leaving it
         * unhandled.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "CoRoutineExceptionHandler Caught $exception")
            reducer.postViewState(ViewState.Error(exception))
        }
    }
}
