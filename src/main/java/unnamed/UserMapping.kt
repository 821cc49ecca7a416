/*
 * Converts users between the chat client's downstream DTO, its User model, and the upstream DTO.
 */
package unnamed

import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto
import io.getstream.chat.android.client.api2.model.dto.UpstreamUserDto
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.User

/**
 * A null name or image becomes an empty string, and null devices, mutes or channel mutes become
 * empty lists. extraData is copied into a new mutable map, so the User does not share the DTO's
 * map.
 */
internal fun DownstreamUserDto.toUser(): User {
    return User(
        id = this.id,
        role = role,
        name = this.name.orEmpty(),
        image = this.image.orEmpty(),
        invisible = this.invisible,
        banned = this.banned,
        devices = this.devices.orEmpty().map { it.toDevice() },
        online = this.online,
        createdAt = this.created_at,
        updatedAt = this.updated_at,
        lastActive = this.last_active,
        totalUnreadCount = this.total_unread_count,
        unreadChannels = this.unread_channels,
        mutes = this.mutes.orEmpty().map { it.toMute() },
        teams = this.teams,
        channelMutes = this.channel_mutes.orEmpty().map { it.toChannelMute() },
        extraData = this.extraData.toMutableMap()
    )
}

/**
 * Online state, timestamps, unread counts and mutes are not sent upstream. extraData is passed as
 * the same map instance.
 */
internal fun User.toUpstreamUserDto(): UpstreamUserDto {
    return UpstreamUserDto(
        id = this.id,
        name = this.name,
        image = this.image,
        invisible = this.invisible,
        extraData = this.extraData,
        role = this.role,
        banned = this.banned,
        devices = this.devices.map(Device::toDeviceDto),
        teams = teams,
    )
}
