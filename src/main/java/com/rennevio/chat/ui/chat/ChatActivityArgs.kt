/*
 * Hands a chat provider and a chat to ChatActivity through companion fields rather than Intent
 * extras. launch stores both and starts the activity, and from reads whatever the fields hold at
 * that moment.
 */
package com.rennevio.chat.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.rennevio.chat.ChatProvider
import com.rennevio.chat.models.Chat

class ChatActivityArgs(
    val chatProvider: ChatProvider?,
    val chat: Chat?
) {
    private fun args(context: Context): Intent {
        companionChatProvider = chatProvider
        companionChat = chat
        val intent = Intent(context, ChatActivity::class.java)
        return intent
    }

    fun launch(activity: Activity) =
        activity.startActivity(args(activity))

    companion object {
        // Null before any launch, so from then returns empty args.
        private var companionChatProvider: ChatProvider? = null
        private var companionChat: Chat? = null

        fun from(): ChatActivityArgs {
            return ChatActivityArgs(
                companionChatProvider,
                companionChat
            )
        }
    }
}
