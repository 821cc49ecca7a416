/*
 * Runs each block asynchronously on the main thread through a main-looper handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainThreadExecutor: UiThread {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(runnable: () -> Unit) {
        mainHandler.post { runnable() }
    }
}
