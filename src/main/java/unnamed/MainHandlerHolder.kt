/*
 * Builds a new Handler bound to the main Looper on every call.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainHandlerHolder {
    fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
