package unnamed

import com.rennevio.chat.ChatProvider
import com.rennevio.chat.models.Chat
import com.rennevio.chat.models.Message

/**
 * Fetches the last messages of a chat (as many as asked); the messages or the failure come back on the UI thread.
 */
class ChatMessagesFetcher(
    private val executor: TaskExecutor,
    private val chatProvider: ChatProvider,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var chat: Chat
    private var count = 0
    private lateinit var onSuccess: (List<Message>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    /** Each call runs on its own copy, so an earlier call keeps its chat and callbacks. */
    fun fetch(chat: Chat, count: Int, onSuccess: (List<Message>) -> Unit, onError: (Throwable) -> Unit) {
        this.chat = chat
        this.count = count
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        chatProvider.fetch(chat, count = count) { result ->
            result.fold({ messages -> uiThread.post { onSuccess(messages) } }, { error -> uiThread.post { onError(error) } })
        }
    }
}
