/*
 * Converts a channel DTO into ChannelInfo by passing its six fields positionally, in constructor
 * order.
 */
package unnamed

import io.getstream.chat.android.client.api2.model.dto.ChannelInfoDto
import io.getstream.chat.android.client.models.ChannelInfo

internal fun ChannelInfoDto.toChannelInfo(): ChannelInfo = ChannelInfo(
  this.cid,
  this.id,
  this.type,
  this.member_count,
  this.name,
  this.image
)
