/*
 * Lists the events that ChatProvider.dispatch hands to listeners. Most carry the chat they
 * concern. CommCallback wraps a ChatProviderComm, and ErrorChatCallback wraps a ChatProviderError.
 */
package com.rennevio.chat

import com.rennevio.chat.models.Chat
import com.rennevio.chat.models.Message
import com.rennevio.chat.models.User

sealed class ChatCallback {
    class MessageChatCallback(val chat: Chat, val message: Message) : ChatCallback()
    class UnreadChatCallback(val chat: Chat, val unreadCount: Long) : ChatCallback()
    class TypingChatCallback(val chat: Chat, val typing: Boolean, val user: User) : ChatCallback()
    class FetchChatCallback(val chat: Chat, val count: Int, val messages: List<Message>) : ChatCallback()
    class CommCallback(val comm: ChatProviderComm) : ChatCallback()
    class ErrorChatCallback(val error: ChatProviderError) : ChatCallback()
}
