/*
 * Wraps a cancellation callback so it runs once at most, even when cancel and invoke race on
 * several threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

private class CancelHandler(
    private val handler: (Throwable?) -> Unit
) : CancelHandlerBase() {

    @Volatile
    private var _invoked = 0

    // The handler runs at most once, even if cancel is called repeatedly
    override fun cancel(cause: Throwable?) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) handler(cause)
    }
    override fun invoke(cause: Throwable?) = cancel(cause)

    companion object {
        // The field name must match the volatile Int _invoked, or newUpdater fails when the class
        // is first loaded.
        private val invokedUpdater: AtomicIntegerFieldUpdater<CancelHandler> =
            AtomicIntegerFieldUpdater.newUpdater(CancelHandler::class.java, "_invoked")
    }
}
