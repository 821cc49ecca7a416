package unnamed

import java.io.Serializable

/**
 * Success stores the value itself, including null, while failure wraps it in Failure. isSuccess
 * therefore means only "not a Failure".
 */
@JvmInline
value class Result<out T>(
    val value: Any?
) : Serializable {
    // discovery

    /**
     * Returns `true` if this instance represents successful outcome.
     * In this case [isFailure] returns `false`.
     */
    val isSuccess: Boolean get() = value !is Failure

    /**
     * Returns `true` if this instance represents failed outcome.
     * In this case [isSuccess] returns `false`.
     */
    val isFailure: Boolean get() = value is Failure

    // exception retrieval

    /**
     * Returns the encapsulated [Throwable] exception if this instance represents [failure][isFailure] or `null`
     * if it is [success][isSuccess].
     */
    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    /**
     * Returns a string `Success(v)` if this instance represents [success][Result.isSuccess]
     * where `v` is a string representation of the value or a string `Failure(x)` if
     * it is [failure][isFailure] where `x` is a string representation of the exception.
     */
    override fun toString(): String =
        when (value) {
            is Failure -> value.toString() // "Failure($exception)"
            else -> "Success($value)"
        }

    /**
     * This is empty so that factory functions can be declared as companion extensions.
     */
    companion object

    /**
     * This is Serializable because it sits inside value, which Result serializes.
     */
    internal class Failure(
        @JvmField val exception: Throwable
    ) : Serializable {
        /**
         * Throwable keeps identity equality, so two failures are equal only when they hold the
         * same exception instance.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
