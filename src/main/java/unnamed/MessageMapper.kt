/*
 * Converts chat messages between network DTOs and the client Message model. A downstream DTO
 * becomes a Message, and a Message becomes an upstream DTO. Attachments, users and reactions
 * inside a message go through their own converters.
 */
package unnamed

import io.getstream.chat.android.client.api2.model.dto.AttachmentDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamMessageDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamReactionDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User

/**
 * Copies lists into new ArrayLists and maps into mutable maps, giving the Message mutable
 * collections. Null reaction counts and scores become empty maps.
 */
internal fun DownstreamMessageDto.toMessage(): Message {
  // Converts the quoted message recursively, so a chain of quotes becomes nested replyTo messages.
  // A missing channel or pinnedBy stays null.
  return Message(
      id = id,
      cid = cid,
      text = text,
      html = html,
      parentId = parent_id,
      command = command,
      attachments = ArrayList(attachments.map(AttachmentDto::toAttachment)),
      mentionedUsers = ArrayList(mentioned_users.map(DownstreamUserDto::toUser)),
      replyCount = reply_count,
      reactionCounts = (reaction_counts ?: emptyMap()).toMutableMap(),
      reactionScores = (reaction_scores ?: emptyMap()).toMutableMap(),
      type = type,
      latestReactions = ArrayList(latest_reactions.map(DownstreamReactionDto::toReaction)),
      ownReactions = ArrayList(own_reactions.map(DownstreamReactionDto::toReaction)),
      createdAt = created_at,
      updatedAt = updated_at,
      deletedAt = deleted_at,
      user = user.toUser(),
      extraData = extraData.toMutableMap(),
      silent = silent,
      shadowed = shadowed,
      i18n = i18n,
      showInChannel = show_in_channel,
      channelInfo = channel?.toChannelInfo(),
      replyTo = quoted_message?.toMessage(),
      replyMessageId = quoted_message_id,
      pinned = pinned,
      pinnedAt = pinned_at,
      pinExpires = pin_expires,
      pinnedBy = pinned_by?.toUser(),
      threadParticipants = ArrayList(thread_participants.map { it.toUser() }),
  )
}

/**
 * Sends mentioned users as ids only, and converts the pinnedBy user and thread participants to
 * upstream user DTOs. Reactions, reply count, user and the created, updated and deleted times are
 * not carried over.
 */
internal fun Message.toUpstreamMessageDto(): UpstreamMessageDto =
    UpstreamMessageDto(
        attachments = attachments.map(Attachment::toAttachmentDto),
        cid = cid,
        command = command,
        html = html,
        id = id,
        mentioned_users = mentionedUsersIds,
        parent_id = parentId,
        pin_expires = pinExpires,
        pinned = pinned,
        pinned_at = pinnedAt,
        pinned_by = pinnedBy?.toUpstreamUserDto(),
        quoted_message_id = replyMessageId,
        shadowed = shadowed,
        show_in_channel = showInChannel,
        silent = silent,
        text = text,
        thread_participants = threadParticipants.map(User::toUpstreamUserDto),
        extraData = extraData
    )
