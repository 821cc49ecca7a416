/*
 * Receives Pusher presence-channel callbacks and forwards the name and data of each non-null event
 * to the RealtimeEventHandler. Membership callbacks are ignored. authError becomes true on an
 * authentication failure and false after any event is handled, so it reflects whichever of the two
 * happened last.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import unnamed.Timber

internal class PusherPresenceChannelEventListener(
  private val realtimeEventHandler: RealtimeEventHandler
) : PresenceChannelEventListener {

  var authError: Boolean = false

  override fun onSubscriptionSucceeded(channelName: String) {
    Timber.d("Presence onSubscriptionSucceeded $channelName")
  }

  override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) { /* ignore */ }

  override fun userSubscribed(channelName: String?, user: User?) { /* ignore */ }

  override fun userUnsubscribed(channelName: String?, user: User?) { /* ignore */ }

  override fun onEvent(event: PusherEvent?) {
    event?.let {
      Timber.d("Presence onEvent: ${event.eventName}, ${event.channelName}")
      realtimeEventHandler.handle(event.eventName, event.data)
      // Cleared only after handle returns, so if handle throws, the flag keeps its previous value.
      authError = false
    }
  }

  override fun onAuthenticationFailure(message: String, e: Exception) {
    Timber.e(e, "Presence onAuthenticationFailure $message")
    authError = true
  }
}
