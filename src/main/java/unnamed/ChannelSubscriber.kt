/*
 * Declares a suspending call that subscribes to a channel by type and id.
 */
package unnamed

interface ChannelSubscriber {

    suspend fun subscribe(
        channelType: String,
        channelId: String
    ): lx4<Unit>
}
