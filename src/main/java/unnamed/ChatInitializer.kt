/*
 * Starts a chat through one of two injected use cases, picking the cached or the remote path by
 * the flag, and defines the three outcomes either path can return.
 */
package unnamed

import com.melvinia.beacon.internal.domain.model.BeaconAgent

internal class ChatInitializer(
    private val initChatFromCache: InitChatFromCacheUseCase,
    private val initChatFromRemote: InitChatFromRemoteUseCase
) {

    suspend fun initChat(fromCache: Boolean): InitResult {
        return if (fromCache) {
            initChatFromCache()
        } else {
            initChatFromRemote()
        }
    }

    /**
     * Started carries the agent and attachment flag, Initial the available agents, and Finished
     * the end reason.
     */
    sealed class InitResult {
        data class Started(
            val attachmentsEnabled: Boolean,
            val assignedAgent: AssignedAgent
        ) : InitResult()

        data class Initial(
            val agents: List<BeaconAgent>
        ) : InitResult()

        data class Finished(
            val reason: ChatState.EndReason
        ) : InitResult()
    }
}
