/*
 * Chat model whose public id is the raw id plus a prefix chosen from ChatProvider.devState.
 */
package com.rennevio.chat.models

import com.rennevio.chat.ChatProvider

public data class Chat(
    private val _id: String = "-1",
    val title: String = "",
    val status: String = "",
    val members: List<User> = listOf(),
    val editable: Boolean = true
): Validatable {

    val id get() = prefix + rawId

    val prefix get() = if (ChatProvider.devState) "chatdev-" else "chat-"

    /**
     * Strips the current prefix, so "chat-42" and "42" both give rawId "42" and id "chat-42".
     */
    val rawId get() = _id.replace(prefix, "")

    override fun isValid(): Boolean =
        _id.isValid

}
