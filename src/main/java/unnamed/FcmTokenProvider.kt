/*
 * Backs the push messaging abstraction with Firebase Cloud Messaging. It fetches the token
 * asynchronously, deletes it on a background thread, and exposes the pending payloads held by
 * FcmMessagingService.
 */
package unnamed

import com.syvolix.client.data.push.fcm.FcmMessagingService
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.concurrent.thread

public object FcmTokenProvider : PushMessagingProvider {

    override fun fetchToken(result: (String) -> Unit) {
        FirebaseMessaging.getInstance()
            .token
            .addOnSuccessListener { token -> result(token) }
            .addOnFailureListener { result("") }
    }

    override fun resetToken() {
        thread {
            tryRun {
                FirebaseMessaging.getInstance().deleteToken()
            }
        }
    }

    override fun clear() = FcmMessagingService.pendingPayloads.clear()

    override fun get() = FcmMessagingService.pendingPayloads

}
