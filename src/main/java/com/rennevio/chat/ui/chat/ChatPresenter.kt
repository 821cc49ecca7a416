/*
 * Connects a ChatProvider to a ChatActivity view and keeps the current chat and its messages in a
 * ChatModel. Call bind first to attach the view and model. viewReady then shows the title and the
 * locally stored messages, resume registers the live callback and fetches the full history, and
 * pause unregisters that callback. Provider results reach the view through
 * uiThreadDispatcher.post, and each message change rebuilds the wrapped list with wrap.
 */
package com.rennevio.chat.ui.chat

import android.net.Uri
import com.rennevio.chat.ChatCallback
import com.rennevio.chat.ChatProvider
import com.rennevio.chat.ChatProviderComm
import com.rennevio.chat.ChatRequest
import com.rennevio.chat.models.Chat
import com.rennevio.chat.models.Message
import com.rennevio.chat.models.hasMedia
import com.rennevio.chat.models.merge
import com.rennevio.chat.ui.chat.adapters.ChatWrapper
import com.rennevio.chat.ui.chat.commons.UIThreadDispatcher

class ChatPresenter(private val chatProvider: ChatProvider, private val uiThreadDispatcher: UIThreadDispatcher) {
    /**
     * Starts null, and every view call uses a safe call, so nothing is shown until bind runs.
     */
    private var view: ChatActivity? = null
    /**
     * A default model that bind replaces; until then getChat and getMessages read this empty
     * instance.
     */
    private var model = ChatModel()

    interface Contract {
        fun update(
            chatWrappers: List<ChatWrapper>,
            updateCurrentList: Boolean = false,
            forceScrollToEnd: Boolean = false
        )

        fun show(show: Show)
    }

    sealed class Show {
        class ChatLoading(val state: Boolean) : Show()

        class ChatUploading(val state: Boolean) : Show()

        object EmptyChatError : Show()

        class ChatTitle(val title: String, val subtitle: String) : Show()

        class ChatEditable(val editable: Boolean) : Show()

        class ChatTyping(val typing: Boolean) : Show()

        class ChatInputText(val message: String) : Show()

        object ChatLoadingError : Show()

        object ChatSendingError : Show()

        object ChatUploadingError : Show()
    }

    /**
     * Joins the names of the non-owner members with "&", so members Ann, Bob and the owner give
     * "Ann&Bob". If the owner is the only member, the owner's name is used.
     */
    private fun getChatTitle(chat: Chat, presenter: ChatPresenter): String {
        val members = chat.members.filterNot { user ->
            user.id == presenter.chatProvider.owner().id
        }
        return if (members.isEmpty()) {
            presenter.chatProvider.owner().name
        } else {
            members.joinToString("&") { user ->
                user.name
            }
        }
    }

    // Flags the first and last message of each run of messages by the same author.
    internal fun wrap(messages: List<Message>, chat: Chat) = messages.mapIndexed { i, m ->
        val first = i == 0 || m.author != messages[i - 1].author
        // For authors A, A, B the first flags are true, false, true and the last flags are false,
        // true, true.
        val last = i == messages.lastIndex || m.author != messages[i + 1].author

        // Any message with media becomes an image wrapper, and all others become text wrappers
        // with the same name, avatar and flag arguments.
        if (m.hasMedia()) {
            ChatWrapper.MessageImageWrapper(
                    getMemberNameByAuthor(chat, m.author),
                    getMemberAvatarByAuthor(chat, m.author),
                    m,
                    first,
                    last
            )
        } else {
            ChatWrapper.MessageTextWrapper(
                    getMemberNameByAuthor(chat, m.author),
                    getMemberAvatarByAuthor(chat, m.author),
                    m,
                    first,
                    last
            )
        }
    }

    /**
     * An author who is not among the members gets an empty string, not null.
     */
    private fun getMemberAvatarByAuthor(chat: Chat, author: String) =
        chat.members.find { user -> user.id == author }?.avatar.orEmpty()

    private fun getMemberNameByAuthor(chat: Chat, author: String) =
        chat.members.find { user -> user.id == author }?.name.orEmpty()

    fun bind(view: ChatActivity, model: ChatModel) {
        this.view = view
        this.model = model
    }

    /**
     * The listener is registered before the FULL fetch. On success the stored list is replaced as
     * a whole, the view is updated, and only then is the chat marked consumed.
     */
    fun resume() {
        view?.show(Show.ChatLoading(true))
        chatProvider.addListener(chatCallback)
        chatProvider.fetch(getChat(), ChatRequest.FULL) { result ->
            result.onSuccess { messages ->
                uiThreadDispatcher.post {
                    model.messages.clearThenAddAll(messages)
                    view?.update(wrap(getMessages(), getChat()))
                    view?.show(Show.ChatLoading(false))
                    chatProvider.allConsumed(getChat())
                }
            }.onFailure {
                // This flag is set on the provider's callback thread, before the post to the UI
                // thread.
                model.wasAnError = true
                uiThreadDispatcher.post {
                    view?.show(Show.ChatLoadingError)
                    view?.show(Show.ChatLoading(false))
                }
            }
        }
    }

    /**
     * Removal works because chatCallback is a single stored instance, the same one that resume
     * added.
     */
    fun pause() = chatProvider.removeListener(chatCallback)

    fun send(message: Message) {
        // Blank or whitespace-only text returns before the loading indicator is shown.
        if (message.message.trim().isEmpty()) return
        view?.show(Show.ChatLoading(true))
        chatProvider.send(model.chat, message) { result ->
            uiThreadDispatcher.post {
                // On failure the input text is kept; on success it is cleared. The loading
                // indicator is hidden in both cases.
                if (result.isFailure) {
                    model.wasAnError = true
                    view?.show(Show.ChatSendingError)
                } else {
                    view?.show(Show.ChatInputText(""))
                }
                view?.show(Show.ChatLoading(false))
            }
        }
    }

    fun typing() = chatProvider.typing(getChat())

    /**
     * Unlike send, there is no content check here, and progress uses the uploading flags instead
     * of the loading flags.
     */
    fun sendImage(uri: Uri) {
        view?.show(Show.ChatUploading(true))
        chatProvider.sendImage(model.chat, uri) { result ->
            uiThreadDispatcher.post {
                if (result.isFailure) {
                    model.wasAnError = true
                    view?.show(Show.ChatUploadingError)
                } else {
                    view?.show(Show.ChatInputText(""))
                }
                view?.show(Show.ChatUploading(false))
            }
        }
    }

    private val chatCallback: (ChatCallback) -> Unit = {
        when (it) {
            is ChatCallback.MessageChatCallback -> uiThreadDispatcher.post {
                // Messages for other chats are dropped, and the chat id is checked only after the
                // post to the UI thread.
                if (it.chat.id == getChat().id) {
                    val c = getMessages().merge(it.message)
                    model.messages.clearThenAddAll(c)
                    // Passes true for updateCurrentList. The view scrolls to the end only when the
                    // owner wrote the incoming message.
                    view?.update(wrap(getMessages(), getChat()), true, it.message.author == chatProvider.owner().id)

                    // The chat is marked consumed only for a valid message that the owner wrote.
                    if (it.message.isValid() && it.message.author == chatProvider.owner().id) {
                        chatProvider.allConsumed(getChat())
                    }
                }
            }
            is ChatCallback.TypingChatCallback -> if (it.chat.id == getChat().id) {
                uiThreadDispatcher.post {
                    view?.show(Show.ChatTyping(it.typing))
                }
            }
            else -> Unit
        }
    }

    fun viewReady() {
        // A non-empty stored title wins; an empty title falls back to the member names.
        view?.show(Show.ChatTitle(getChat().title.ifEmpty { getChatTitle(getChat(), this) }, getChat().status))
        view?.show(Show.ChatEditable(getChat().editable))

        // Reads LOCAL data only; a failure here is ignored and shows nothing. On success the view
        // is forced to scroll to the end.
        chatProvider.fetch(getChat(), ChatRequest.LOCAL) { result ->
            result.onSuccess { messages ->
                uiThreadDispatcher.post {
                    model.messages.clearThenAddAll(messages)
                    view?.update(wrap(getMessages(), getChat()), false, true)
                }
            }
        }
    }

    internal fun getChat() = model.chat

    internal fun getMessages() = model.messages

    fun makeCall() {
        chatProvider.comm(ChatProviderComm.MakeCallChatProviderComm(getChat()))
    }
}

/**
 * Replaces the contents in place, so the list instance held by the model stays the same object.
 */
private fun <T> MutableList<T>.clearThenAddAll(newList: List<T>) {
    clear()
    addAll(newList)
}
