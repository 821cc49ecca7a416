/*
 * Registers the device's push token with the Beacon API once and subscribes the device to
 * conversations. subscribeToConvo first registers the token when canSubscribe allows, then
 * subscribes only if the datastore marks the token registered and the conversation id is not
 * blank; any exception on that path is logged, not thrown.
 */
package unnamed

import retrofit2.HttpException

class PushSubscriptionDelegate(private val apiClient: BeaconApiClient, private val datastore: BeaconDatastore): PushSubscription {

    override suspend fun subscribeToConvo(convoId: String) {
        try {
            if(canSubscribe()) registerPushToken() // registration if needed
            if(!shouldSubscribe(convoId)) return // subscription if should be done
            val result = apiClient.subscribeToConversation(convoId)
            if(!result) Timber.w("Warning, could not be subscribed for push notifications")
        } catch (e: Exception) {
            Timber.e(e, "Error subscribing: ${e.message}. There will be no push notifications for this convo $convoId")
        }

    }

    override fun canSubscribe(): Boolean {
        // True only when push is on, a token exists and it is not yet registered, so a registered
        // token is not sent again.
        return datastore.isPushEnabled() && datastore.pushToken.isNotEmpty() && !datastore.isPushTokenRegistered
    }

    override suspend fun registerPushToken() {
        val token = datastore.pushToken
        try {
            val result = apiClient.registerPushToken(token)
            // Only a true result sets the registered flag that shouldSubscribe requires.
            if(result) {
                datastore.isPushTokenRegistered = true
            } else {
                Timber.w("Push Token registration failed. Is your App ID registered with Help Scout?")
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    when (e.code()) {
                        401 -> Timber.w("Push Token registration failed with Auth Error. Is the user Logged in to the Beacon")
                        404 -> Timber.w("Push Token registration failed with Missing Error. Has a convo been created for this user? " +
                                "if not the user's record may not be saved.")
                        else -> Timber.e(e, "Http Error when registering the Push Token")
                    }
                }
                else -> Timber.e(e, "Error when registering the Push Token")
            }
            // Rethrowing after logging makes subscribeToConvo skip the subscription; there the
            // error is caught and logged again.
            throw e
        }
    }

    private fun shouldSubscribe(convoId: String): Boolean {
        return datastore.isPushTokenRegistered && convoId.isNotBlank()
    }

}
