package unnamed

import java.util.concurrent.CancellationException

class ScopeCancellationException
    : CancellationException(
    "Child of the scoped flow was cancelled"
) {
    // No stack trace is captured for this exception.
    override fun fillInStackTrace(): Throwable {
        // Skipping the stack walk keeps each throw cheap, and returning this follows Throwable's
        // contract.
        this.stackTrace = emptyArray()
        return this
    }
}
