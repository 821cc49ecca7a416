package com.rennevio.chat.ui.chat

import com.rennevio.chat.models.Chat
import com.rennevio.chat.models.Message

/**
 * Modelo de datos de la vista
 */
class ChatModel(
    val chat: Chat = Chat(),

    val messages: MutableList<Message> = ArrayList(),

    var wasAnError: Boolean = false
)
