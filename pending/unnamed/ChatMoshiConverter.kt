/*
 * Converts chat JSON to and from objects with one shared Moshi instance that carries the date and
 * DTO adapters. Incoming text is read into DTOs, then mapped to domain or error types. Outgoing
 * domain events are mapped to DTOs before writing. The same Moshi instance is given to Retrofit,
 * so HTTP bodies and socket text go through identical adapters.
 */
package unnamed

import com.squareup.moshi.Moshi
import io.getstream.chat.android.client.api2.model.dto.ChatEventDto
import io.getstream.chat.android.client.api2.model.dto.UpstreamConnectedEventDto
import io.getstream.chat.android.client.api2.model.response.SocketErrorResponse
import io.getstream.chat.android.client.parser2.adapters.AttachmentDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DateAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamChannelDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamMessageDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamReactionDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamUserDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamChannelDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamMessageDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamReactionDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamUserDtoAdapter
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

class ChatMoshiConverter : MessageSerializer {
    /**
     * Although lazy, this is built during construction, because the adapter properties below read
     * it in their initializers. Moshi tries adapters in the order they were added, so the Date
     * adapter and ChatAdapterFactory get first chance before the DTO adapters.
     */
    val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(Date::class.java, DateAdapter())
            .add(ChatAdapterFactory())
            .add(DownstreamMessageDtoAdapter.d)
            .add(UpstreamMessageDtoAdapter.d)
            .add(DownstreamChannelDtoAdapter.d)
            .add(UpstreamChannelDtoAdapter.d)
            .add(AttachmentDtoAdapter.d)
            .add(DownstreamReactionDtoAdapter.d)
            .add(UpstreamReactionDtoAdapter.d)
            .add(DownstreamUserDtoAdapter.d)
            .add(UpstreamUserDtoAdapter.d)
            .build()
    }

    /**
     * Each adapter is created once per converter and reused by every parse and serialize call.
     */
    val mapAdapter = moshi.adapter(Map::class.java)
    val upstreamConnectedEventAdapter = moshi.adapter(UpstreamConnectedEventDto::class.java)
    val socketErrorResponseAdapter = moshi.adapter(SocketErrorResponse::class.java)
    val errorResponseAdapter = moshi.adapter(SocketErrorResponse.ErrorResponse::class.java)
    val chatEventDtoAdapter = moshi.adapter(ChatEventDto::class.java)

    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        // Retrofit uses the first factory that accepts a type, so the scalar factory is offered
        // each body before the general Moshi converter.
        return builder.addConverterFactory(MoshiScalarsConverterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi).withErrorLogging())
    }

    override fun <T> parse(raw: String, clazz: Class<T>): T {
        // Matching compares Class objects by equality, so only these exact classes get domain
        // conversion; a subclass, such as a concrete event type, falls to the generic branch.
        return when (clazz) {
            ChatEvent::class.java -> {
                parseChatEvent(raw) as T
            }
            SocketErrorMessage::class.java -> {
                parseSocketError(raw) as T
            }
            ErrorModel::class.java -> {
                parseErrorResponse(raw) as T
            }
            else -> {
                // The !! throws when the JSON is the literal null, since fromJson then returns
                // null.
                moshi.adapter(clazz).fromJson(raw)!!
            }
        }
    }

    override fun serialize(any: Any): String {
        return when {
            // any is raw data. We are supposed to serialize it as it is
            Map::class.java.isAssignableFrom(any.javaClass) -> {
                any.let { serializeMap(it) }
            }
            // any is a model. We are supposed to parse it into a DTO and serialize it
            any is UpstreamConnectedEvent -> {
                serializeConnectedEvent(any)
            }
            else -> moshi.adapter(any.javaClass).toJson(any)
        }
    }

    fun logEvent(event: ChatEvent): ChatEvent {
        when (event) {
            is NewMessageEvent -> UserCreatedEvent.saveUser(event.message, cid = event.cid)
            is NotificationMessageNewEvent -> UserCreatedEvent.saveUser(event.message, cid = event.cid)
            is MessageReadEvent -> UserCreatedEvent.saveUser(event.message, cid = event.cid)
            is UserPresenceChangedEvent -> UserCreatedEvent.saveUser(event.message, cid = event.cid)
            is MessageUpdateEvent -> UserCreatedEvent.saveUser(event.message, cid = event.cid)
            is MessageDeletedEvent -> UserCreatedEvent.saveUser(event.message, cid = event.cid)
            is ChannelUpdatedEvent -> event.message?.let {
                UserCreatedEvent.saveUser(it, cid = event.cid)
            }
            is ChannelUpdatedByUserEvent -> event.message?.let {
                UserCreatedEvent.saveUser(it, cid = event.cid)
            }
            is ChannelDeletedEvent -> event.message?.let {
                UserCreatedEvent.saveUser(it, cid = event.cid)
            }
            is NotificationAddedToChannelEvent -> UserCreatedEvent.saveUser(event.message, cid = event.cid)
        }
        return event
    }

    fun parseChatEvent(raw: String): ChatEvent {
        // The DTO is converted to a domain event, then passed through logEvent.
        return chatEventDtoAdapter.fromJson(raw)!!.let {
            logEvent(it.toDomain())
        }
    }

    fun serializeConnectedEvent(connectedEvent: UpstreamConnectedEvent): String = upstreamConnectedEventAdapter.toJson(connectedEvent.toDto())

    fun parseErrorResponse(raw: String): ErrorModel = errorResponseAdapter.fromJson(raw)!!.toErrorModel()
    fun parseSocketError(raw: String): SocketErrorMessage = socketErrorResponseAdapter.fromJson(raw)!!.toErrorWrapper()
    /**
     * The cast throws ClassCastException for a non-Map; serialize only calls this after its Map
     * check.
     */
    fun serializeMap(any: Any): String = mapAdapter.toJson(any as Map<*, *>)
}
