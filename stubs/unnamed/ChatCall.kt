// Stand-in for the Stream Chat client's Call and Result (the client is not served): a call runs
// its work off the main thread and hands its result to the main thread.
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

internal class ChatCall<T>(private val work: () -> T) {

    /** Either the data of a call that worked or the error of one that failed. */
    class Result<T>(private val value: T?, private val error: ErrorDetails?) {
        val isSuccess get() = error == null
        val isFailure get() = error != null

        @Suppress("UNCHECKED_CAST")
        fun data(): T = value as T
        fun error(): ErrorDetails = error!!
    }

    /** Runs the call on the caller's thread. */
    fun execute(): Result<T> = try {
        Result(work(), null)
    } catch (e: Exception) {
        Result(null, ErrorDetails(e.message, e))
    }

    /** Runs the call in the background; [callback] gets its result on the main thread. */
    fun enqueue(callback: (Result<T>) -> Unit) {
        executor.execute {
            val result = execute()
            Handler(Looper.getMainLooper()).post { callback(result) }
        }
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { Thread(it, "chat-call").apply { isDaemon = true } }
    }
}
