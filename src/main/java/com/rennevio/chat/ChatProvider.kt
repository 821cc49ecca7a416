/*
 * Abstract base for chat backends. Subclasses implement the session operations, and each operation
 * reports through a Result callback that defaults to a no-op. The base class keeps the listener
 * list. dispatch sends every ChatCallback to each registered listener. The error helpers fail the
 * caller's callback first and then broadcast the same ChatProviderError as ErrorChatCallback.
 * devState is shared across the whole companion and set by the constructor.
 */
package com.rennevio.chat

import com.rennevio.chat.models.Chat
import com.rennevio.chat.models.Client
import com.rennevio.chat.models.Config
import com.rennevio.chat.models.Message
import com.rennevio.chat.models.PayLoad
import com.rennevio.chat.models.User
import java.util.concurrent.CopyOnWriteArrayList

const val TAG = "LolaChat"
private const val DEFAULT_FETCH_COUNT = 100
private const val DEFAULT_DEV_STATE = false

abstract class ChatProvider constructor (isDev: Boolean = false) {

    init {
        // Each new provider overwrites the shared flag, so the most recently constructed instance
        // decides it.
        devState = isDev
    }

    companion object {
        /**
         * The setter is private, so only construction changes the value.
         */
        var devState : Boolean = false; private set
    }

    /**
     * CopyOnWriteArrayList iterates a snapshot. Listeners added or removed during a dispatch do
     * not affect that pass.
     */
    fun dispatch(chatCallback: ChatCallback) = chatCallbacks.forEach { it?.invoke(chatCallback) }

    fun <TYPE : Any> dispatchCallbackOnError(
        chatProviderError: ChatProviderError,
        callback: (Result<TYPE>) -> Unit
    ) {
        // The caller learns of the failure before listeners hear of it.
        callback(Result.failure(chatProviderError))
        dispatch(ChatCallback.ErrorChatCallback(chatProviderError))
    }

    fun <TYPE : Any> isChatValid(
        chat: Chat,
        scope: ChatProviderError.Scope,
        callback: (Result<TYPE>) -> Unit
    ): Boolean {
        // On an invalid chat, it reports "Chat credentials not valid" in the given scope and
        // returns false so the caller can stop. A true result dispatches nothing.
        val success = chat.isValid()
        if (!success) dispatchCallbackOnError(
            ChatProviderError(scope, "Chat credentials not valid"), callback
        )
        return success
    }

    fun <TYPE : Any> notInitializedYet(
        scope: ChatProviderError.Scope,
        callback: (Result<TYPE>) -> Unit
    ) {
        dispatchCallbackOnError(ChatProviderError(scope, "Not initialized yet"), callback)
    }

    fun <TYPE : Any> notJoinedYet(
        scope: ChatProviderError.Scope,
        callback: (Result<TYPE>) -> Unit
    ) {
        dispatchCallbackOnError(ChatProviderError(scope, "Not joined to this chat yet"), callback)
    }

    /**
     * Duplicates are allowed, and each addListener call adds one more delivery. removeListener
     * drops one equal entry, so the same lambda instance must be passed back.
     */
    private val chatCallbacks = CopyOnWriteArrayList<(ChatCallback) -> Unit>()

    fun addListener(chatCallback: (ChatCallback) -> Unit) = chatCallbacks.add(chatCallback)

    fun removeListener(chatCallback: (ChatCallback) -> Unit) = chatCallbacks.remove(chatCallback)

    fun clearListeners() = chatCallbacks.clear()

    abstract fun status(): ChatStatus

    abstract fun owner(): User

    abstract fun payload(data: Map<String, String>): PayLoad

    abstract fun typing(chat: Chat): Boolean

    abstract fun config(config: Config, callback: (Result<Boolean>) -> Unit = {})

    abstract fun login(client: Client, callback: (Result<Boolean>) -> Unit = {})

    abstract fun join(chat: Chat, users: List<User>, callback: (Result<List<User>>) -> Unit = {})

    abstract fun send(chat: Chat, message: Message, callback: (Result<Message>) -> Unit = {})

    abstract fun close(chat: Chat, callback: (Result<Boolean>) -> Unit = {})

    abstract fun logout(callback: (Result<Boolean>) -> Unit = {})

    abstract fun unconsumedCount(chat: Chat, callback: (Result<Long>) -> Unit = {})

    /**
     * With the defaults, a call asks for a FULL request of 100 messages.
     */
    abstract fun fetch(
        chat: Chat,
        request: ChatRequest = ChatRequest.FULL,
        count: Int = 100,
        callback: (Result<List<Message>>) -> Unit = {}
    )

    /**
     * consume a [Chat]
     */
    abstract fun allConsumed(chat: Chat, callback: (Result<Boolean>) -> Unit = {})

    abstract fun sendImage(chat: Chat, image: Any, callback: (Result<Message>) -> Unit = {})

    abstract fun comm(comm: ChatProviderComm)
}
