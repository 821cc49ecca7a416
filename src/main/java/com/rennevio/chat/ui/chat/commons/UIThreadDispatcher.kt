/*
 * Queues blocks on the main looper, even when posted from the main thread.
 */
package com.rennevio.chat.ui.chat.commons

import android.os.Handler
import android.os.Looper

class UIThreadDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        handler.post { block() }
    }
}
