/*
 * Implements the chat API by delegating each call to another client. Two clients are created from
 * distinctApi when the object is built. Every method except getMessage and queryChannel, including
 * setUser and warmUp, goes straight to defaultClient. For those two calls the target is chosen
 * anew on each invocation, so a change in the predicate's result takes effect on the next call.
 */
package unnamed

import androidx.annotation.CheckResult
import io.getstream.chat.android.client.models.AppSettings
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.Message
import java.io.File
import unnamed.ChatApi as ChatClient

/**
 * Forwards calls to the default client; [getMessage] and [queryChannel] go to [distinctApi]
 * instead when [distinctCallsEnabled] returns true.
 */
class DistinctChatClient(
    private val distinctApi: DistinctApi,
    private val distinctCallsEnabled: () -> Boolean
) : ChatClient {

    /**
     * Each of these properties calls createClient separately, in declaration order, during
     * construction.
     */
    private val defaultClient: ChatClient = distinctApi.createClient()

    private val distinctClient: ChatClient = distinctApi.createClient()

    @CheckResult
    override fun createChannel(
        channelType: String,
        channelId: String,
        members: List<String>,
        systemMessage: Message?,
    ): ChatCall<Channel> = defaultClient.createChannel(channelType, channelId, members, systemMessage)

    override fun queryAppSettings(): ChatCall<AppSettings> = defaultClient.queryAppSettings()

    @CheckResult
    override fun uploadFile(
        channelType: String,
        channelId: String,
        file: File,
        callback: UploadProgressListener?,
    ): ChatCall<String> = defaultClient.uploadFile(channelType, channelId, file, callback)

    @CheckResult
    override fun addDevice(device: Device): ChatCall<Unit> = defaultClient.addDevice(device)

    /**
     * Routed through selectClient, as is queryChannel.
     */
    override fun getMessage(messageId: String): ChatCall<Message> = selectClient().getMessage(messageId)

    @CheckResult
    override fun sendEvent(
        eventType: String,
        channelType: String,
        channelId: String,
        extraData: Map<Any, Any>,
    ): ChatCall<ChatEvent> = defaultClient.sendEvent(eventType, channelType, channelId, extraData)

    @CheckResult
    override fun deleteMessage(
        channelType: String,
        channelId: String,
        messageId: String,
    ): ChatCall<Unit> = defaultClient.deleteMessage(channelType, channelId, messageId)

    override fun setUser(userId: String, connectionId: String) = defaultClient.setUser(userId, connectionId)

    override fun queryChannel(channelType: String, channelId: String, query: OptionsBuilder): ChatCall<Channel> = selectClient().queryChannel(channelType, channelId, query)

    @CheckResult
    override fun deleteDevice(device: Device): ChatCall<Unit> = defaultClient.deleteDevice(device)

    @CheckResult
    override fun getChannel(channelType: String, channelId: String): ChatCall<Channel> = defaultClient.getChannel(channelType, channelId)

    @CheckResult
    override fun updateMessage(
        channelType: String,
        channelId: String,
        message: Message,
    ): ChatCall<Message> = defaultClient.updateMessage(channelType, channelId, message)

    /**
     * distinctCallsEnabled is invoked on every call. When it returns true, the target is
     * distinctApi itself, not either client created above.
     */
    private fun selectClient(): ChatClient = if (distinctCallsEnabled()) distinctApi else defaultClient

    override fun warmUp() = defaultClient.warmUp()
}
