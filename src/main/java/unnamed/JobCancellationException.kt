/*
 * A CancellationException that carries the cancelled Job and an optional cause, and compares by
 * value over message, job and cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class JobCancellationException(
    message: String?,
    cause: Throwable?,
    job: Job
) : CancellationException(message), ThrowableWrapper<JobCancellationException> {

    /**
     * The superclass receives only the message, so a non-null cause is attached here through
     * initCause. A null cause is left unset.
     */
    init {
        if (cause != null) {
            initCause(cause)
        }
    }

    /**
     * The job that was cancelled.
     */
    @JvmField
    val job: Job = job

    override fun unwrap(): JobCancellationException? = null

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Equality ignores the stack trace, so two instances built with the same message, job and
        // cause are equal.
        return other is JobCancellationException
                && other.message == message
                && other.job == job
                && other.cause == cause
    }

    /**
     * Clears the stack trace instead of capturing the call frames, so no instance records where it
     * was thrown.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    override fun hashCode(): Int {
        var result = message!!.hashCode()
        result = result * 31 + job.hashCode()
        result = result * 31 + (cause?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "${super.toString()}; job=$job"
    }
}
