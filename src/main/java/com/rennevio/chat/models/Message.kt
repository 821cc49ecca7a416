/*
 * Chat message model with a delivery status, serialisable to and from JSON.
 */
package com.rennevio.chat.models

import java.util.Date

public data class Message(
    val id: String = "-1",
    val author: String = "",
    val name: String = "",
    val message: String = "",
    val media: String = "",
    val index: Long = -1,
    val status: Status = Status.DEFAULT,
    val date: Date = Date()
): Validatable {

    enum class Status(val value: String) {
        UNKNOWN("UNKNOWN"),
        SENDING("SENDING"),
        SENT("SENT"),
        READ("READ"),
        ERROR("ERROR") ;

        /**
         * These flags drive merge and stale-message handling in Models.kt.
         */
        val isError get() = this == ERROR
        val isSending get() = this == SENDING
        val isSent get() = this == SENT

        companion object {
            val DEFAULT = UNKNOWN
        }
    }

    /**
     * Media-only messages with empty text fail this check.
     */
    override fun isValid(): Boolean =
        id.isValid and (message.length > 0)

}
