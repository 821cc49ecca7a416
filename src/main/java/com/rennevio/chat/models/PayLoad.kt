/*
 * Push payload wrapping a chat and a message, valid only when both are valid.
 */
package com.rennevio.chat.models

public data class PayLoad(
    val type: Type = Type.DEFAULT,
    val chat: Chat = Chat(),
    val message: Message = Message(),
): Validatable {

    enum class Type {
        UNKNOWN,
        NEW_MESSAGE;

        companion object {
            val DEFAULT = UNKNOWN
        }
    }

    override fun isValid(): Boolean =
        chat.isValid() and message.isValid()

}
