/*
 * Logs uncaught coroutine failures through Timber and hands each one to the conversations reducer
 * as an error view state.
 */
package com.melvinia.beacon.internal.presentation.ui.conversations

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.Timber
import unnamed.ViewState

internal class ConversationExceptionHandler(private val reducer: ConversationsReducer) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "CoRoutineExceptionHandler Caught $exception")
        // Failures here always get the full error state, not the show-more one.
        reducer.postViewState(ViewState.Error(exception))
    }
}
