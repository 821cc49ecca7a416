/*
 * Starts a chat on the server. It generates a new chat id and sends it with the subject event's
 * body, the given timeline events, the client version and the stored attributes, then returns the
 * API client's envelope.
 */
package unnamed

import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatEnvelopeApi
import com.melvinia.beacon.internal.domain.model.TimelineEvent

class SendChatToServerUseCase(
    private val chatApiClient: ChatApiClient,
    private val chatIdGenerator: ChatIdGenerator,
    private val eventRepository: ChatEventRepository,
    private val beaconDatastore: BeaconDatastore
) {
    suspend fun invoke(events: List<TimelineEvent>, clientVersion: String): ChatEnvelopeApi {
        val subjectEvent = eventRepository.getSubjectEvent()
        return chatApiClient.startChat(
            chatIdGenerator.generate(),
            subjectEvent?.body ?: "",
            events,
            clientVersion,
            beaconDatastore.getAttributes()
        )
    }
}
