/*
 * Wraps the chat endpoints for the chat code. Every call except agent listing and Pusher auth goes
 * through call(), which puts the chat token into a Bearer header and turns Retrofit HTTP errors
 * into ChatApiThrowable. That token is fetched and stored on first need. Calls about the current
 * chat read its id from ChatDatastore, so that id must be stored before they run, while startChat,
 * getChat, addMessage and addAttachment take the id as an argument. pusherAuth is the one blocking
 * call and uses only the stored token.
 */
package com.melvinia.beacon.internal.data.remote.chat

import com.melvinia.beacon.internal.domain.model.TimelineEvent
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import unnamed.AttachmentHelper
import unnamed.BeaconApiClient
import unnamed.BeaconDatastore
import unnamed.ChatDatastore

/**
 * The live-chat endpoints of the help desk, relative to the base URL setting.
 */
interface ChatApiService {
    @GET("{beaconId}/chat/agents") suspend fun agents(@Path("beaconId") beaconId: String): ChatItems<UserApi>
    @POST("chat/chats") suspend fun startChat(@Header("Authorization") token: String, @Body body: StartChatBody): ChatEnvelopeApi
    @GET("chat/chats/{chatId}") suspend fun chat(@Header("Authorization") token: String, @Path("chatId") chatId: String): ChatEnvelopeApi
    @GET("chat/chats/{chatId}/events") suspend fun events(@Header("Authorization") token: String, @Path("chatId") chatId: String): ChatItems<ChatEventApi>
    @GET("chat/chats/{chatId}/events/{eventId}") suspend fun event(@Header("Authorization") token: String, @Path("chatId") chatId: String, @Path("eventId") eventId: String): ChatEventApi
    @POST("chat/chats/{chatId}/events") suspend fun addMessage(@Header("Authorization") token: String, @Path("chatId") chatId: String, @Body body: MessageBody): ChatEventApi
    @Multipart @POST("chat/chats/{chatId}/attachments") suspend fun addAttachment(@Header("Authorization") token: String, @Path("chatId") chatId: String, @Part file: MultipartBody.Part): ChatEventApi
    @GET("chat/chats/{chatId}/count") suspend fun count(@Header("Authorization") token: String, @Path("chatId") chatId: String): ChatCount
    @POST("chat/chats/{chatId}/{action}") suspend fun action(@Header("Authorization") token: String, @Path("chatId") chatId: String, @Path("action") action: String, @Body body: Map<String, String?>): ChatEnvelopeApi
    /**
     * Returns a Call instead of suspending, so ChatApiClient.pusherAuth can execute it
     * synchronously.
     */
    @FormUrlEncoded @POST("chat/pusher/auth") fun pusherAuth(@Header("Authorization") token: String, @Field("socket_id") socketId: String, @Field("channel_name") channelName: String): Call<Map<String, RealtimeChannelApi>>
}

data class ChatItems<T>(val items: List<T> = emptyList())
data class ChatCount(val count: Int = 0)
/**
 * id carries the client time id passed to ChatApiClient.addMessage.
 */
data class MessageBody(val id: String, val body: String)
data class StartChatBody(
    val id: String,
    val subject: String,
    val events: List<TimelineEvent>,
    val clientVersion: String,
    val customerAttributes: Map<String, String>
)

/**
 * The live chat of the current customer; every call after the start carries the chat token, fetched
 * once per device.
 */
class ChatApiClient(
    private val service: ChatApiService,
    private val beaconApiClient: BeaconApiClient,
    private val beaconDatastore: BeaconDatastore,
    private val chatDatastore: ChatDatastore,
    private val attachmentHelper: AttachmentHelper
) {
    /**
     * An empty stored token triggers a fetch of an anonymous token, which is stored before use so
     * later calls reuse it. This runs inside call's try, so an HttpException from that fetch is
     * converted too.
     */
    private suspend fun token(): String =
        chatDatastore.chatToken.ifEmpty { beaconApiClient.getAnonymousChatToken().also { chatDatastore.chatToken = it } }

    /**
     * Only HttpException is converted; network I/O errors and all others propagate unchanged. The
     * HTTP status kept in ChatApiThrowable is what lets 404 and 410 count as a missing chat.
     */
    private suspend fun <T> call(block: suspend (String) -> T): T = try {
        block("Bearer " + token())
    } catch (e: HttpException) {
        throw ChatApiThrowable(e.code(), e.message())
    }

    /**
     * Uses no token and no call() wrapper, so a failure here stays a plain HttpException.
     */
    suspend fun getAvailableAgents(): List<UserApi> = service.agents(beaconDatastore.beaconId).items

    suspend fun startChat(
        chatId: String,
        subject: String,
        events: List<TimelineEvent>,
        clientVersion: String,
        customerAttributes: Map<String, String>
    ): ChatEnvelopeApi = call { service.startChat(it, StartChatBody(chatId, subject, events, clientVersion, customerAttributes)) }

    suspend fun getChat(chatId: String): ChatEnvelopeApi = call { service.chat(it, chatId) }
    /**
     * The chat id comes from ChatDatastore, as it does for getChatEvent and getMessageEventCount.
     */
    suspend fun getAllChatEvents(): List<ChatEventApi> = call { service.events(it, chatDatastore.chatId).items }
    suspend fun getChatEvent(eventId: String): ChatEventApi = call { service.event(it, chatDatastore.chatId, eventId) }
    suspend fun getMessageEventCount(): Int = call { service.count(it, chatDatastore.chatId).count }

    suspend fun addMessage(chatId: String, clientTimeId: String, message: String): ChatEventApi =
        call { service.addMessage(it, chatId, MessageBody(clientTimeId, message)) }

    /**
     * When part is null, a part is built from attachment.localUri under the form name "file". The
     * !! throws NullPointerException if localUri is also null, so callers that pass no part need a
     * local Uri.
     */
    suspend fun addAttachment(chatId: String, attachment: ChatAttachmentApi, part: MultipartBody.Part? = null): ChatEventApi =
        call { service.addAttachment(it, chatId, part ?: attachmentHelper.createPart(attachment.localUri!!, attachment.name, "file")) }

    /**
     * Posts the "closed" action with an empty body and discards the returned envelope.
     */
    suspend fun sendBeaconClosedEvent() {
        call { service.action(it, chatDatastore.chatId, "closed", emptyMap()) }
    }

    suspend fun endChat(): ChatEnvelopeApi = call { service.action(it, chatDatastore.chatId, "end", emptyMap()) }

    /**
     * Posts the "rating" action with sentiment and feedback as the body map; feedback may be null.
     */
    suspend fun rateChat(sentiment: String, feedback: String?): ChatEnvelopeApi =
        call { service.action(it, chatDatastore.chatId, "rating", mapOf("sentiment" to sentiment, "feedback" to feedback)) }

    /**
     * Blocking, as Pusher asks for channel auth on its own thread.
     */
    fun pusherAuth(socketId: String, channelName: String): Map<String, RealtimeChannelApi> {
        // Uses the stored token without fetching one, so an earlier suspend call must already have
        // stored it. execute() blocks and may throw IOException, and a non-2xx answer has a null
        // body, which becomes a ChatApiThrowable carrying its status.
        val response = service.pusherAuth("Bearer " + chatDatastore.chatToken, socketId, channelName).execute()
        return response.body() ?: throw ChatApiThrowable(response.code(), response.message())
    }
}
