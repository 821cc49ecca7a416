/*
 * Implements n80 by forwarding each overridden call, with its arguments unchanged, to the wrapped
 * delegate and returning the delegate's result as is. All behaviour, including null handling and
 * failures, therefore comes from the delegate. No checks, retries, threading or caching are added,
 * and any required call order is the delegate's.
 */
package unnamed

import androidx.annotation.CheckResult
import io.getstream.chat.android.client.models.AppSettings
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.Message
import java.io.File

/**
 * Forwards every [n80] call to [delegate].
 */
internal class DelegatingChatClient(
    private val delegate: n80
) : n80 {

    @CheckResult
    override fun a(
        channelType: String,
        channelId: String,
        members: List<String>,
        systemMessage: Message?
    ): l00<Channel> = delegate.a(channelType, channelId, members, systemMessage)

    override fun b(): l00<AppSettings> = delegate.b()

    /**
     * A null callback is forwarded unchanged, and whether the delegate accepts it is up to the
     * delegate.
     */
    @CheckResult
    override fun c(
        channelType: String,
        channelId: String,
        file: File,
        callback: wi4?
    ): l00<String> = delegate.c(channelType, channelId, file, callback)

    @CheckResult
    override fun d(device: Device): l00<Unit> = delegate.d(device)

    @CheckResult
    override fun e(messageId: String): l00<Message> = delegate.e(messageId)

    /**
     * The map is passed on as the same reference and is not copied here.
     */
    @CheckResult
    override fun f(
        eventType: String,
        channelType: String,
        channelId: String,
        extraData: Map<Any, Any>
    ): l00<y80> = delegate.f(eventType, channelType, channelId, extraData)

    @CheckResult
    override fun g(channelType: String, channelId: String, messageId: String): l00<Unit> =
        delegate.g(channelType, channelId, messageId)

    /**
     * Returns nothing, so unlike the l00 overrides it has no result to check.
     */
    override fun h(userId: String, connectionId: String) {
        delegate.h(userId, connectionId)
    }

    override fun i(channelType: String, channelId: String, query: nm4): l00<Channel> =
        delegate.i(channelType, channelId, query)

    @CheckResult
    override fun j(device: Device): l00<Unit> = delegate.j(device)

    @CheckResult
    override fun k(channelType: String, channelId: String): l00<Channel> =
        delegate.k(channelType, channelId)

    @CheckResult
    override fun l(channelType: String, channelId: String, message: Message): l00<Message> =
        delegate.l(channelType, channelId, message)

    /**
     * Forwarded directly, so any preparation it triggers happens in the delegate alone.
     */
    override fun warmUp() {
        delegate.warmUp()
    }

    companion object {
        private val channelFieldNames = arrayOf(
            "cid",
            "id",
            "type",
            "created_at",
            "deleted_at",
            "updated_at",
            "member_count",
            "created_by",
            "last_message_at",
            "own_capabilities",
            "config"
        )

        private val fullTimestampFieldNames =
            arrayOf("id", "cid", "created_at", "updated_at", "deleted_at")

        private val timestampFieldNames = arrayOf("id", "cid", "created_at", "updated_at")
        private val channelFieldFilter: (String) -> Boolean = { it in channelFieldNames }
        private val fullTimestampFieldFilter: (String) -> Boolean =
            { it in fullTimestampFieldNames }
        private val timestampFieldFilter: (String) -> Boolean = { it in timestampFieldNames }
    }
}
