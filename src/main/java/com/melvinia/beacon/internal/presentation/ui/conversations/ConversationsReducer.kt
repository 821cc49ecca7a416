/*
 * Turns conversation actions into background use-case calls whose outcomes are posted as view
 * states. Each public method hands executeUseCase a block that posts a loading state and then the
 * use case's returned state; exceptions go to a per-call error callback, and anything escaping
 * that reaches the scope's shared handler.
 */
package com.melvinia.beacon.internal.presentation.ui.conversations

import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.Action
import unnamed.AuthAction
import unnamed.CounterAction
import unnamed.PreviousMessagesLoader
import unnamed.SetEmailForConversationsUseCase
import unnamed.ViewState
import kotlin.coroutines.CoroutineContext

internal class ConversationsReducer(
    private val showPreviousMessagesUseCase: PreviousMessagesLoader,
    private val setEmailForConversationsUseCase: SetEmailForConversationsUseCase,
    uiContext: CoroutineContext = Dispatchers.Main,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : BaseBeaconViewStateReducer() {

    /**
     * Passing this to the handler lets uncaught failures post view states back through the same
     * reducer.
     */
    private val exceptionHandler = ConversationExceptionHandler(this)
    private val scope = GlobalScope + exceptionHandler

    override fun reduce(action: Action, previousState: ViewState) {
        // Actions other than these three are ignored.
        when (action) {
            is CounterAction.Instance -> showPreviousMessages()
            is CounterAction.SetCount -> showMorePreviousMessages(action.count)
            is AuthAction.Login -> setLogin(action.email)
        }
    }

    fun showMorePreviousMessages(page: Int) {
        // Uses the show-more loading and error states rather than the full ones, e.g. page 2 posts
        // ShowMoreLoading then page 2's result.
        executeUseCase(
            useCase = {
                postViewState(ViewState.ShowMoreLoading)
                postViewState(showPreviousMessagesUseCase.invoke(page))
            },
            onError = { postViewState(ViewState.ShowMoreError(it)) }
        )
    }

    private fun executeUseCase(
        useCase: suspend () -> Unit,
        onError: (e: Exception) -> Unit
    ) {
        // Runs on ioContext, so both postViewState calls happen off the main thread; only
        // Exception subtypes reach onError.
        scope.launch(ioContext) {
            try {
                useCase()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    fun setLogin(email: String) {
        executeUseCase(
            useCase = {
                postViewState(ViewState.Loading)
                postViewState(setEmailForConversationsUseCase.setEmail(email))
            },
            onError = { postViewState(ViewState.Error(it)) }
        )
    }

    fun showPreviousMessages() {
        executeUseCase(
            useCase = {
                postViewState(ViewState.Loading)
                postViewState(showPreviousMessagesUseCase.invoke())
            },
            onError = { postViewState(ViewState.Error(it)) }
        )
    }

}
