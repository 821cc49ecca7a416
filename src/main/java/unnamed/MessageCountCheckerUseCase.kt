package unnamed

import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiThrowable

internal class MessageCountCheckerUseCase(
    private val chatApiClient: ChatApiClient,
    private val eventsRepository: ChatEventsRepository,
    private val refreshEventsUseCase: RefreshEventsUseCase
) {

    /**
     * Check the message count reported by the API.
     *
     * If the message count reported from the API is greater than the one in our local db,
     * we refresh the events we have for a thread.
     */
    @Throws(ChatApiThrowable::class)
    suspend operator fun invoke() {
        val countApi = chatApiClient.getMessageEventCount()
        val countDb = eventsRepository.countMessagesNotFromHelpbot()

        // Refresh only when the API reports more messages than are stored locally. For example,
        // API 6 and DB 5 refreshes, while API 5 and DB 5 does not. Helpbot messages are left out
        // of the local count.
        if (countApi > 0 && countApi > countDb) {
            Timber.d("Event refreshing as CountAPI: $countApi is more than CountDB: $countDb")
            refreshEventsUseCase()
        } else {
            Timber.d("Event refresh not needed. CountAPI: $countApi CountDB: $countDb")
        }
    }
}
