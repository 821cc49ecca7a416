package unnamed

/**
 * Holds an optional error message and the [Throwable] that caused it.
 *
 * @property message Optional detailed message for the error.
 * @property cause Optional underlying [Throwable] that caused the problem.
 */
open class ErrorDetails(
    val message: String? = null,
    val cause: Throwable? = null,
) {
    /**
     * Overrides [equals] to check for structural equality of message and throwable chain.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so a subclass instance never equals a plain
        // ErrorDetails with the same fields.
        if (other == null || this::class != other::class) return false

        other as ErrorDetails

        if (message != other.message) return false
        // Causes count as equal when their messages match at every level of the cause chain;
        // throwable types and stack traces are not compared.
        if (cause.throwablesEqual(other.cause).not()) return false

        return true
    }

    /**
     * Overrides [hashCode] based on the message and the messages along the cause chain, as [equals] compares them.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + cause.chainHash()
        return result
    }

    private fun Throwable?.chainHash(): Int {
        var result = 0
        var factor = 1
        var current = this
        while (current != null) {
            result += (current.message?.hashCode() ?: 0) * factor
            factor *= 31
            current = current.cause
        }
        return result
    }

    /**
     * Recursively compares two throwables for equality based on their message and cause chain.
     */
    fun Throwable?.throwablesEqual(other: Throwable?): Boolean {
        if ((this == null) && (other == null)) return true
        if (this === other) return true
        if (this?.message != other?.message) return false

        return this?.cause.throwablesEqual(other?.cause)
    }
}
