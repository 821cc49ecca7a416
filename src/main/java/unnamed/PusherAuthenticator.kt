/*
 * Gets a Pusher channel auth token from the chat API: missing inputs and any failure become Error,
 * and the channel data re-serialised as JSON becomes Success.
 */
package unnamed

import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.RealtimeChannelApi
import com.melvinia.beacon.internal.data.remote.chat.RealtimeChannelDataApi

class PusherAuthenticator(
  private val chatApiClient: ChatApiClient,
  private val parser: JsonParser
) {

  fun authenticate(channelName: String?, socketId: String?): PusherAuthResult {
    // A null or empty name or socket id returns Error before any API call.
    if (channelName.isNullOrEmpty()) {
      return PusherAuthResult.Error("Pusher Auth API not called: \"channelName\" is empty/null")
    }
    if (socketId.isNullOrEmpty()) {
      return PusherAuthResult.Error("Pusher Auth API not called: \"socketId\" is empty/null")
    }

    // runCatching turns a failed call, the non-200 throw in extractToken or an empty response map
    // into Error with the exception message.
    return runCatching {
      val realtimeChannelApi = chatApiClient.pusherAuth(
        socketId = socketId,
        channelName = channelName
      )
        .extractToken()
      PusherAuthResult.Success(realtimeChannelApi)
    }.getOrElse {
      PusherAuthResult.Error("Failed to retrieve Authentication token from Help Scout API: ${it.message}")
    }
  }

  private fun Map<String, RealtimeChannelApi>.extractToken(): String {
    val response = values.first()
    if (response.status != 200) {
      throw Throwable("Channel subscription failed with error code: ${response.status}")
    }
    // Only the first entry's data is used, written back to JSON as the token.
    return JsonAdapterProvider.adapter(RealtimeChannelDataApi::class.java).toJson(response.data)
  }

  sealed class PusherAuthResult {
    data class Success(val token: String) : PusherAuthResult()
    data class Error(val message: String) : PusherAuthResult()
  }
}
