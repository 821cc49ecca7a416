// Stand-in for types of the Stream Chat client (the client is not served) that its internals in
// package unnamed name: the socket's states, the error model of the API, the push listener and the
// mappers of API models that the project's mappers call.
package unnamed

import io.getstream.chat.android.client.api2.model.dto.DeviceDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamChannelDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamMuteDto
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.Mute
import io.getstream.chat.android.client.models.PushProvider

/** Where the socket stands: connections carry the id the server gave them. */
sealed class SocketState {
    object Disconnected : SocketState()
    object Connecting : SocketState()
    data class Connected(val connectionId: String) : SocketState()
    object Reconnecting : SocketState()
}

/** An error the chat API answered with; [duration] is how long the server took. */
class ErrorModel(
    val code: Int,
    val message: String,
    val statusCode: Int,
    val exceptionFields: Map<String, String>,
    val moreInfo: String,
) {
    var duration: String = ""
}

/** Told of a chat push. */
interface PushNotificationReceivedListener

/** The client's mappers of the API models that its mappers in unnamed call. */
internal fun DeviceDto.toDevice() = Device(id, PushProvider.valueOf(push_provider.uppercase()), provider_name)

internal fun Device.toDeviceDto() = DeviceDto(token, pushProvider.name.lowercase(), providerName)

internal fun DownstreamMuteDto.toMute() = Mute(user.toUser(), target.toUser(), created_at, updated_at)

internal fun DownstreamChannelDto.toChannel() =
    Channel(cid = cid, members = members.map { it.toMember() }, messages = messages.map { it.toMessage() })
