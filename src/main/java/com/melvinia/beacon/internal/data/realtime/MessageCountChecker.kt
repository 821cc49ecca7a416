/*
 * Polls the message-count use case on a background coroutine every waitPeriodInMilli (30 seconds
 * by default) and runs a refresh callback after each successful poll. start stores the callback,
 * cancels any running timer job and launches a new loop. Errors are logged and polling goes on,
 * unless the chat error handler returns true for them, which stops the loop.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.MessageCountCheckerUseCase
import unnamed.ht5
import kotlin.coroutines.CoroutineContext

internal class MessageCountChecker(
    private val messageCountCheckerUseCase: MessageCountCheckerUseCase,
    private val chatErrorHandler: ChatErrorHandler,
    ioContext: CoroutineContext = DispatcherProvider.io(),
    private var timer: Job = Job(),
    private val waitPeriodInMilli: Long = 30000L
) {
    private val logExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            ht5.a.e(
                exception,
                "MessageCountChecker " +
                    "Coroutine ExceptionHandler Caught $exception"
            )
        }

    private val backgroundScope = CoroutineScope(ioContext + logExceptionHandler)
    private var pusherRefreshCallback: () -> Unit = {}

    private suspend fun recursiveMessageCountCheck() {
        try {
            messageCountCheckerUseCase()
            pusherRefreshCallback()
        } catch (exception: Throwable) {
            if (chatErrorHandler.handleChatMissingOrIgnore(exception)) {
                // stop() cancels the current job, so the following delay throws and the loop ends.
                stop()
            } else {
                ht5.a.c(
                    "Ignoring Error checking the message count as we'll try again in " +
                        "soon. ${exception.message}"
                )
            }
        }

        // Continue even if there was an error.
        delay(waitPeriodInMilli)
        // Runs again after the wait; only cancelling the job ends this chain.
        recursiveMessageCountCheck()
    }

    fun start(pusherRefresh: () -> Unit) {
        pusherRefreshCallback = pusherRefresh
        // Cancels any earlier loop so that calling start twice leaves only one running.
        timer.cancel()
        timer = backgroundScope.launch {
            recursiveMessageCountCheck()
        }
    }

    fun stop() {
        if (timer.isActive) {
            timer.cancel()
        }
    }
}
