/*
 * Commands handed to ChatProvider.comm and carried by ChatCallback.CommCallback.
 */
package com.rennevio.chat

import com.rennevio.chat.models.Chat

sealed class ChatProviderComm {
    class MakeCallChatProviderComm(val chat: Chat) : ChatProviderComm()
}
