/*
 * Contract for types whose debug logging can be switched on; tag defaults to TAG.
 */
package com.rennevio.chat

interface Loggeable {
    var logsState: Boolean

    val tag: String
        get() = TAG
}
