/*
 * Converts a downstream member DTO into a Member, copying fields across and mapping the nested
 * user.
 */
package unnamed

import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto
import io.getstream.chat.android.client.models.Member

internal fun DownstreamMemberDto.toMember() = Member(
    user = user.toUser(),
    role = role,
    createdAt = created_at,
    updatedAt = updated_at,
    invited,
    inviteAcceptedAt = invite_accepted_at,
    inviteRejectedAt = invite_rejected_at,
    shadowBanned = shadow_banned,
    banned = banned,
    channelRole = channel_role,
)
