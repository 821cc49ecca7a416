package com.melvinia.beacon.internal.presentation.ui.conversation

import chat.BeaconThreadUi

/**
 * A row of a conversation: one thread, or threads collapsed behind "show more".
 */
sealed class ConversationListItem {
    data class ThreadItem(val thread: BeaconThreadUi) : ConversationListItem()
    data class CollapsedThreads(val threads: List<ThreadItem>) : ConversationListItem()
}
