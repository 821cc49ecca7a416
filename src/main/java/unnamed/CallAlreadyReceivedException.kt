/*
 * Illegal-state exception whose message reports that a response was already received, naming the
 * call.
 */
package unnamed

internal class CallAlreadyReceivedException(
    call: ClientCall
) : IllegalStateException() {
    override val message: String = "Response already received: $call"
}
