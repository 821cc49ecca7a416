/*
 * Coroutine exception handler that logs each uncaught exception from PusherService's background
 * scope at error level. The key passed in is its context key, so coroutines look it up as their
 * handler.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.Timber

internal class PusherServiceExceptionHandler(key: CoroutineExceptionHandler.Key) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception,"PusherService CoroutineExceptionHandler Caught ${exception}")
    }
}
