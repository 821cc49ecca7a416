package unnamed

import kotlinx.coroutines.CoroutineScope as ScopedComponent

/**
 * A coroutine scope that also supplies a ClientCall through getResult().
 */
interface ResultProvider : ScopedComponent {
    fun getResult(): ClientCall
}
