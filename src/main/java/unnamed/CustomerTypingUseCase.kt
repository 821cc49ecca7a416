/*
 * Sends the customer's typing state over the presence channels, fetching the customer from the
 * chat repository on each call; when those channels are not ready it does nothing.
 */
package unnamed

import com.melvinia.beacon.internal.data.realtime.pusher.PusherService

internal class CustomerTypingUseCase(
    private val chatRepository: ChatRepository,
    private val pusherService: PusherService
) {

    suspend operator fun invoke(isTyping: Boolean) {
        return if (pusherService.isPresenceChannelsReady()) {
            val userApi = chatRepository.getCustomerAsUserApi()
            pusherService.sendUserTyping(userApi, isTyping)
        } else {
            Unit
        }
    }
}
