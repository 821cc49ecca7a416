/*
 * Handles private-channel callbacks the same way as the presence listener: each non-null event is
 * forwarded to the RealtimeEventHandler. authError is set by an authentication failure and cleared
 * after any handled event.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import unnamed.Timber

internal class PusherPrivateChannelEventListener(
  private val realtimeEventHandler: RealtimeEventHandler
) : PrivateChannelEventListener {

  var authError: Boolean = false

  override fun onSubscriptionSucceeded(channelName: String) {
    Timber.d("private onSubscriptionSucceeded $channelName")
  }

  override fun onEvent(event: PusherEvent?) {
    event?.let {
      Timber.d("private onEvent: ${event.eventName}, ${event.channelName}")
      realtimeEventHandler.handle(event.eventName, event.data)
      // Cleared only after handle returns; a throw from handle leaves the flag as it was.
      authError = false
    }
  }

  override fun onAuthenticationFailure(message: String, e: Exception) {
    Timber.e(e, "private onAuthenticationFailure $message")
    authError = true
  }
}
