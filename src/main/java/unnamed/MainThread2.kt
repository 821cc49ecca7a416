package unnamed

import org.koin.core.context.GlobalContext

/**
 * Build-wide switches, and the app's Koin container for code outside any scope.
 */
typealias BuildFlags = MainThread2

object MainThread2 {
    fun isDebug(): Boolean = isDebugMode()

    /** Crash reports are sent from release builds only. */
    fun isEnabled(): Boolean = !isDebug()

    /** Search insights are sent from release builds only. */
    fun isTrackingEnabled(): Boolean = !isDebug()

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()
}
