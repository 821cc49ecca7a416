/*
 * Debug logging through Log.d under the receiver's tag, done only while logsState is true; the
 * message is converted with toString.
 */
package com.rennevio.chat.commons

import android.util.Log
import com.rennevio.chat.Loggeable

internal fun Loggeable.debug(message: Any = "", throwable: Throwable? = null) {
    if (logsState) {
        if (throwable != null) Log.d(tag, message.toString(), throwable)
        else Log.d(tag, message.toString())
    }
}
