package com.melvinia.beacon.internal.data.remote.chat

import unnamed.ChatState
import unnamed.Timber

/**
 * What the chat does with a failed call: a chat the help desk no longer has is removed from the
 * device, any other error is logged and left to the next try.
 */
class ChatErrorHandler(private val chatState: ChatState) {

    /**
     * True when [error] says the chat is gone; the chat state then reports it removed.
     */
    fun handleChatMissingOrIgnore(error: Throwable): Boolean {
        val missing = (error as? ChatApiThrowable)?.isChatMissing == true
        if (missing) chatState.update(ChatState.Update.Removed) else Timber.w(error, "Chat error ignored: ${error.message}")
        return missing
    }

    fun handleError(error: Throwable) {
        handleChatMissingOrIgnore(error)
    }

    /**
     * A chat that could not be created can't go on: [onUnrecoverable] gets the error.
     */
    fun handleChatCreationError(error: Throwable, onUnrecoverable: (Throwable) -> Unit) {
        Timber.e(error, "Chat creation failed")
        onUnrecoverable(error)
    }
}
