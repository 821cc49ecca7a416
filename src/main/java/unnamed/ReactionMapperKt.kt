/*
 * Maps a downstream reaction DTO field by field to a Reaction, converting the nested user only
 * when present and copying extraData into a new mutable map.
 */
package unnamed

import io.getstream.chat.android.client.api2.model.dto.DownstreamReactionDto
import io.getstream.chat.android.client.models.Reaction

internal fun DownstreamReactionDto.toReaction(): Reaction =
    Reaction(
        messageId = this.message_id,
        type = this.type,
        score = this.score,
        user = this.user?.toUser(),
        userId = this.user_id,
        createdAt = this.created_at,
        updatedAt = this.updated_at,
        extraData = this.extraData.toMutableMap()
    )
