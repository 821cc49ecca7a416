// Stand-in for the Stream Chat client's API models (the client is not served): only the fields the
// project's mappers read.
package io.getstream.chat.android.client.api2.model.dto

data class ChannelInfoDto(
    val cid: String?,
    val id: String?,
    val type: String?,
    val member_count: Int,
    val name: String?,
    val image: String?,
)
