package unnamed

import com.rennevio.chat.ChatProvider
import com.rennevio.chat.models.Chat

/**
 * Counts the messages of a chat not read yet; the count or the failure comes back on the UI thread.
 */
class UnconsumedMessagesChat(
    private val executor: TaskExecutor,
    private val chatProvider: ChatProvider,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var chat: Chat
    private lateinit var onSuccess: (Long) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    /** Each call runs on its own copy, so an earlier call keeps its chat and callbacks. */
    fun observe(chat: Chat, onSuccess: (Long) -> Unit, onError: (Throwable) -> Unit) {
        this.chat = chat
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    /** [observe] under the name the order detail calls it. */
    fun load(chat: Chat, onSuccess: (Long) -> Unit, onError: (Throwable) -> Unit) = observe(chat, onSuccess, onError)

    override fun run() {
        chatProvider.unconsumedCount(chat) { result ->
            result.fold({ count -> uiThread.post { onSuccess(count) } }, { error -> uiThread.post { onError(error) } })
        }
    }
}
