package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine contexts work runs on: main and ui are the main thread, io the IO pool.
 */
object DispatcherProvider {
    val main: CoroutineContext
        get() = Dispatchers.Main
    val io: CoroutineContext
        get() = Dispatchers.IO

    fun main(): CoroutineContext = main
    fun ui(): CoroutineContext = main
    fun io(): CoroutineContext = io
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Default
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
