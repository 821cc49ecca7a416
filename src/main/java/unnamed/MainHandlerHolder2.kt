/*
 * Builds a Handler on the main looper lazily, on first use, and exposes it through both a property
 * and a function.
 */
package unnamed

import android.os.Handler
import android.os.Looper

private val mainHandlerLazy = lazy(mode = LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

internal val mainHandler: Handler
    get() = mainHandlerLazy.value

fun mainThreadHandler(): Handler = mainHandler
