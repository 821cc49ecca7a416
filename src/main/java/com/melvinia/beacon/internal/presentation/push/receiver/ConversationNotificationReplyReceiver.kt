package com.melvinia.beacon.internal.presentation.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.ChatReplyNotificationHandler
import unnamed.ConversationReplyHandler

/**
 * Takes the text typed into a help-desk notification's reply field: a chat reply goes to the
 * live chat, a conversation reply to its conversation.
 */
class ConversationNotificationReplyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val chatReplies = ChatReplyNotificationHandler()
        if (chatReplies.canHandle(intent.action)) chatReplies.onReceive(context, intent)
        else ConversationReplyHandler().handleIntent(context, intent)
    }
}
