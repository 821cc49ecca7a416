/*
 * Reports uncaught coroutine exceptions to an error reporter, tagged with the owning reducer's
 * name and the failing coroutine's context.
 */
package com.melvinia.common.mvi

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.ErrorReporter

class ReducerExceptionHandler(
    private val errorReporter: ErrorReporter,
    private val reducer: MviReducer<*, *, *>
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // reducerName is read only when a failure occurs, so the abstract property is resolved on
        // the fully built reducer.
        errorReporter.reportError(
            reducer = reducer.reducerName,
            coroutineContext = context,
            exception = exception
        )
    }
}
