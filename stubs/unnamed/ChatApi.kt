// Stand-in for the Stream Chat client's internal API interface (the client is not served), as the
// client's internals in package unnamed call it: ChatApi under its names (DistinctChatClient) and
// n80 under the minified ones (DelegatingChatClient), with the minified names of its types.
package unnamed

import io.getstream.chat.android.client.models.AppSettings
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.Message
import java.io.File

interface ChatApi {
    fun createChannel(channelType: String, channelId: String, members: List<String>, systemMessage: Message?): ChatCall<Channel>
    fun queryAppSettings(): ChatCall<AppSettings>
    fun uploadFile(channelType: String, channelId: String, file: File, callback: UploadProgressListener?): ChatCall<String>
    fun addDevice(device: Device): ChatCall<Unit>
    fun getMessage(messageId: String): ChatCall<Message>
    fun sendEvent(eventType: String, channelType: String, channelId: String, extraData: Map<Any, Any>): ChatCall<ChatEvent>
    fun deleteMessage(channelType: String, channelId: String, messageId: String): ChatCall<Unit>
    fun setUser(userId: String, connectionId: String)
    fun queryChannel(channelType: String, channelId: String, query: OptionsBuilder): ChatCall<Channel>
    fun deleteDevice(device: Device): ChatCall<Unit>
    fun getChannel(channelType: String, channelId: String): ChatCall<Channel>
    fun updateMessage(channelType: String, channelId: String, message: Message): ChatCall<Message>
    fun warmUp()
}

/** Makes clients of the API and is one itself. */
interface DistinctApi : ChatApi {
    fun createClient(): ChatApi
}

typealias l00<T> = Call<T>
typealias wi4 = UploadProgressListener
typealias y80 = ChatEvent
typealias nm4 = OptionsBuilder

/** [ChatApi] by its minified names, a to l in its order. */
interface n80 {
    fun a(channelType: String, channelId: String, members: List<String>, systemMessage: Message?): l00<Channel>
    fun b(): l00<AppSettings>
    fun c(channelType: String, channelId: String, file: File, callback: wi4?): l00<String>
    fun d(device: Device): l00<Unit>
    fun e(messageId: String): l00<Message>
    fun f(eventType: String, channelType: String, channelId: String, extraData: Map<Any, Any>): l00<y80>
    fun g(channelType: String, channelId: String, messageId: String): l00<Unit>
    fun h(userId: String, connectionId: String)
    fun i(channelType: String, channelId: String, query: nm4): l00<Channel>
    fun j(device: Device): l00<Unit>
    fun k(channelType: String, channelId: String): l00<Channel>
    fun l(channelType: String, channelId: String, message: Message): l00<Message>
    fun warmUp()
}
