/*
 * Keeps a chat's Pusher realtime connection and its channel subscriptions. connect() registers a
 * listener for every connection state. Each move to CONNECTED reads the cached chat on a
 * background IO scope, stores its presence and private channel names, and subscribes to each
 * channel the client does not already hold. disconnect() clears those names and the auth error
 * flags. refreshConnectionIfNeeded resubscribes or reconnects after an auth error, and typing
 * events go out on the presence channel through a throttler.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import androidx.annotation.VisibleForTesting
import com.melvinia.beacon.internal.data.realtime.EventType
import com.melvinia.beacon.internal.data.realtime.RealTimeEventUserWrapper
import com.melvinia.beacon.internal.data.realtime.RealTimeEventWithUserApiWrapper
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.ChatRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import unnamed.ChatSource as DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.JsonParser
import unnamed.Throttler
import unnamed.Timber
import kotlinx.coroutines.launch

internal class PusherService(
    private val chatRepository: ChatRepository,
    private val presenceListener: PusherPresenceChannelEventListener,
    private val privateListener: PusherPrivateChannelEventListener,
    private val pusherAuthorizer: PusherAuthorizer,
    private val pusher: Pusher,
    parser: JsonParser,
    ioContext: CoroutineContext = Dispatchers.IO,
    job: Job = Job(),
    private val triggerThrottler: Throttler = Throttler(100)
) {

    private val realTimeUserParser = parser.adapter(RealTimeEventWithUserApiWrapper::class.java)
    private val logExceptionHandler = PusherServiceExceptionHandler(CoroutineExceptionHandler.Key)
    /**
     * Uncaught failures in coroutines launched here go to the logging handler, and cancelling the
     * given job cancels all of this service's background work.
     */
    private val backgroundScope = CoroutineScope(ioContext + logExceptionHandler + job)

    /**
     * Stays empty until a cached chat has been read after connecting; isPresenceChannelsReady
     * treats empty as not ready.
     */
    @VisibleForTesting
    internal var presenceChannelName = ""

    private var privateChannelName = ""

    /**
     * These event names are bound to privateListener when the private channel is subscribed.
     */
    private val privateChatEvents = arrayOf(
        EventType.MESSAGE_ADDED.toString(),
        EventType.MESSAGE_UPDATED.toString(),
        EventType.EVENT_ADDED.toString(),
        EventType.CHAT_ENDED.toString(),
        EventType.CUSTOMER_INACTIVE.toString()
    )

    private val presenceChatEvents = arrayOf(
        EventType.AGENT_JOINED.toString(),
        EventType.USER_TYPING.toString(),
        EventType.USER_STOPPED_TYPING.toString()
    )

    private val isConnected: Boolean
        get() = pusher.connection.state == ConnectionState.CONNECTED

    private val connectionEventListener = object : ConnectionEventListener {
        override fun onConnectionStateChange(connectionStateChange: ConnectionStateChange) {
            val currentState = connectionStateChange.currentState
            val previousState = connectionStateChange.previousState

            Timber.d("State changed to $currentState from $previousState")

            // Only CONNECTED starts a subscription, so each reconnect after a drop reads the cache
            // again and subscribes any channel the client no longer holds.
            when (connectionStateChange.currentState) {
                ConnectionState.CONNECTED -> onConnected()
                ConnectionState.DISCONNECTED -> Timber.d("Pusher Disconnected")
                else -> Timber.d("Pusher IN_FLIGHT")
            }
        }

        override fun onError(message: String?, code: String?, e: Exception?) {
            Timber.w(e,"There was a problem connecting! $code : $message")
        }
    }

    private fun onConnected() {
        Timber.i("Pusher Connected. Next: authenticate and subscribe to private and presence channels")
        requestAuthTokensAndSubscribe()
    }

    /**
     * Runs on the background scope because reading the cache suspends. If no chat is cached, the
     * names keep their old values and nothing is subscribed.
     */
    private fun requestAuthTokensAndSubscribe() {
        backgroundScope.launch {
            chatRepository.getChat(DataSource.CACHE)?.let {
                presenceChannelName = it.pusherPresence
                privateChannelName = it.pusherPrivate

                subscribeToPresenceChannel(presenceChannelName)
                subscribeToPrivateChannel(privateChannelName)
            }
        }
    }

    /**
     * Clearing these flags stops refreshConnectionIfNeeded from acting on errors from an earlier
     * session.
     */
    private fun resetAuthAndListenerErrors() {
        pusherAuthorizer.resetAuthErrorFlags()
        presenceListener.authError = false
        privateListener.authError = false
    }

    /**
     * A non-null channel means a subscription was already requested, so it is not subscribed twice
     * and only its state is logged.
     */
    private fun subscribeToPresenceChannel(channelName: String?) {
        val presenceChannel = pusher.getPresenceChannel(channelName)
        if (presenceChannel == null) {
            pusher.subscribePresence(channelName, presenceListener, *presenceChatEvents)
        } else {
            Timber.d("presenceChannel $channelName isSubscribed? ${presenceChannel.isSubscribed}")
        }
    }

    private fun subscribeToPrivateChannel(channelName: String?) {
        val privateChannel = pusher.getPrivateChannel(channelName)
        if (privateChannel == null) {
            pusher.subscribePrivate(channelName, privateListener, *privateChatEvents)
        } else {
            Timber.d("privateChannel $channelName isSubscribed? ${privateChannel.isSubscribed}")
        }
    }

    /**
     * ConnectionState.ALL makes the listener receive every state change, not just CONNECTED.
     */
    fun connect() {
        pusher.connect(connectionEventListener, ConnectionState.ALL)
    }

    /**
     * Names are cleared after disconnecting, so isPresenceChannelsReady reports false until the
     * next CONNECTED reads the cached chat again.
     */
    fun disconnect() {
        pusher.disconnect()
        //reset channel names
        presenceChannelName = ""
        privateChannelName = ""
        resetAuthAndListenerErrors()
    }

    /**
     * True only when a name is known, the client holds that channel, its subscription has
     * succeeded and the connection is up. The null check guards the second lookup.
     */
    fun isPresenceChannelsReady() =
        presenceChannelName.isNotEmpty()
                && pusher.getPresenceChannel(
            presenceChannelName
        ) != null
                && pusher.getPresenceChannel(
            presenceChannelName
        ).isSubscribed && isConnected

    /**
     * If still connected, only the subscription step runs again. Otherwise a full connect runs,
     * and its CONNECTED callback subscribes. The error flags are left set here.
     */
    internal fun refreshConnectionIfNeeded() {
        val authErrorDuringUsage =
            pusherAuthorizer.hasAuthErrorOccurred() || presenceListener.authError || privateListener.authError
        if (authErrorDuringUsage) {
            Timber.d("Re-Auth Pusher due to auth error")
            if (isConnected) requestAuthTokensAndSubscribe()
            else connect()
        }
    }

    /**
     * Calls that fall inside the throttler's window are dropped or merged by it. isTyping selects
     * the event name, and the payload is the customer serialized to JSON in two wrappers.
     */
    fun sendUserTyping(customer: UserApi, isTyping: Boolean) {
        triggerThrottler.throttle {
            pusher.getPresenceChannel(presenceChannelName).trigger(
                (if (isTyping) EventType.USER_TYPING else EventType.USER_STOPPED_TYPING).getEventName(),
                realTimeUserParser.toJson(RealTimeEventWithUserApiWrapper(RealTimeEventUserWrapper(customer)))
            )
        }
    }
}
