/*
 * Decides whether chat can be offered. It returns false when messaging config disables chat.
 * Otherwise it returns true only if the chat API reports at least one available agent.
 */
package unnamed

import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import kotlin.coroutines.cancellation.CancellationException

internal class ChatAvailabilityChecker(
    private val datastore: BeaconDatastore,
    private val chatApiClient: ChatApiClient
) {
    suspend fun isChatAvailable(): Boolean =
        if (!datastore.config.messaging.chatEnabled) {
            false
        } else {
            try {
                chatApiClient.getAvailableAgents().isNotEmpty()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                false
            }
        }
}
