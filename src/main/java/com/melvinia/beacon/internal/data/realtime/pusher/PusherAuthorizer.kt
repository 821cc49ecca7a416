/*
 * Gives Pusher an authorize callback that returns the authenticator's token, or records the
 * channel name and throws AuthorizationFailureException on an error result. Recorded names pile up
 * until resetAuthErrorFlags clears them, and hasAuthErrorOccurred reports whether any exist.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.pusher.client.AuthorizationFailureException
import com.pusher.client.Authorizer
import unnamed.PusherAuthenticator
import unnamed.PusherAuthenticator.PusherAuthResult
import unnamed.Timber

/**
 * Pusher `Authorizer` that obtains channel auth tokens from the realtime auth use case
 * and remembers the channels whose authorization failed.
 */
internal class PusherAuthorizer(
  private val realtimeAuthBlockingUseCase: PusherAuthenticator
) : Authorizer {

  /**
   * Duplicates are kept, so repeated failures on one channel add one entry each.
   */
  private val authErrors = mutableListOf<String>()

  @Throws(AuthorizationFailureException::class)
  override fun authorize(channelName: String?, socketId: String?): String {
    return when (val result = realtimeAuthBlockingUseCase.authenticate(channelName, socketId)) {
      is PusherAuthResult.Success -> result.token
      is PusherAuthResult.Error -> {
        addAuthErrorFlagIfNeeded(channelName)
        throw AuthorizationFailureException(result.message)
      }
    }
  }

  private fun addAuthErrorFlagIfNeeded(channelName: String?) {
    // A null or empty channel name is not recorded, so that failure leaves hasAuthErrorOccurred
    // unchanged.
    if (!channelName.isNullOrEmpty()) {
      Timber.i("failed to get authToken for $channelName")
      authErrors.add(channelName)
    }
  }

  fun hasAuthErrorOccurred(): Boolean = authErrors.isNotEmpty()

  fun resetAuthErrorFlags() {
    authErrors.clear()
  }
}
