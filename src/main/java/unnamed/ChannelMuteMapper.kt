/*
 * Converts a downstream channel-mute DTO into the client ChannelMute model, mapping the nested
 * user and channel and copying the timestamps and expiry.
 */
package unnamed

import io.getstream.chat.android.client.api2.model.dto.DownstreamChannelMuteDto
import io.getstream.chat.android.client.models.ChannelMute

internal fun DownstreamChannelMuteDto.toChannelMute(): ChannelMute {
    return ChannelMute(
        user.toUser(),
        channel.toChannel(),
        created_at,
        updated_at,
        expires,
    )
}
