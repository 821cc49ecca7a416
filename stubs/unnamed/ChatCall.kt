// Stand-in for the Stream Chat client's Call and its result (the client is not served): a call runs
// its work off the main thread and hands its result to the main thread.
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A call of the client: [enqueue] runs it and hands its result to the callback; [cancel] drops a result not handed over yet. */
interface Call<T> {
    fun enqueue(callback: Callback<T>)

    fun cancel()

    fun interface Callback<T> {
        fun onResult(result: CallResult<T>)
    }
}

/** Either the data of a call that worked or the error of one that failed. */
class CallResult<T> private constructor(private val data: Any?, private val failure: ErrorDetails?) {
    constructor(value: T) : this(value, null)
    constructor(error: ErrorDetails) : this(null, error)

    @get:JvmName("getIsSuccess")
    val isSuccess get() = failure == null
    val isFailure get() = failure != null
    val isError get() = isFailure

    @Suppress("UNCHECKED_CAST")
    val value: T get() = data as T
    val error: ErrorDetails get() = failure!!

    fun isSuccess() = isSuccess
    fun data(): T = value
    fun error(): ErrorDetails = error

    companion object {
        fun <T> error(error: ErrorDetails) = CallResult<T>(error)
        fun <T> failure(error: ErrorDetails) = CallResult<T>(error)
    }
}

class ChatCall<T>(private val work: () -> T) : Call<T> {

    @Volatile
    private var canceled = false

    /** Runs the call on the caller's thread. */
    fun execute(): CallResult<T> = try {
        CallResult(work())
    } catch (e: Exception) {
        CallResult(ErrorDetails(e.message, e))
    }

    /** Runs the call in the background; [callback] gets its result on the main thread unless canceled first. */
    override fun enqueue(callback: Call.Callback<T>) {
        canceled = false
        executor.execute {
            val result = execute()
            Handler(Looper.getMainLooper()).post { if (!canceled) callback.onResult(result) }
        }
    }

    override fun cancel() {
        canceled = true
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { Thread(it, "chat-call").apply { isDaemon = true } }
    }
}

/** The call result under its minified name. */
typealias lx4<T> = CallResult<T>

/** Says whether and after how long a failed call is tried again. */
interface RetryPolicy {
    fun shouldRetry(attempt: Int, error: ErrorDetails): Boolean
    fun retryDelay(attempt: Int, error: ErrorDetails): Int
}

/** Asks [retryPolicy] about a failed attempt. */
class RetryHandler(private val retryPolicy: RetryPolicy) {
    fun shouldRetry(attempt: Int, error: ErrorDetails) = retryPolicy.shouldRetry(attempt, error)
    fun retryDelay(attempt: Int, error: ErrorDetails) = retryPolicy.retryDelay(attempt, error)
}

/** Runs [call] again in [scope] while it fails and [handler] allows; the callback gets the last result. */
class RetryingResultCall<T>(private val call: Call<T>, scope: CoroutineScope, private val handler: RetryHandler) : Call<T> {
    private val retryScope = kotlinx.coroutines.CoroutineScope(scope.coroutineContext)

    @Volatile
    private var canceled = false

    override fun enqueue(callback: Call.Callback<T>) = attempt(1, callback)

    private fun attempt(attempt: Int, callback: Call.Callback<T>): Unit = call.enqueue { result ->
        when {
            canceled -> Unit
            result.isFailure && handler.shouldRetry(attempt, result.error) -> retryScope.launch {
                delay(handler.retryDelay(attempt, result.error).toLong())
                attempt(attempt + 1, callback)
            }
            else -> callback.onResult(result)
        }
    }

    override fun cancel() {
        canceled = true
        call.cancel()
    }
}
