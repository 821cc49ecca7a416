/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification, an
 * EventBus event or a hand-off to BeaconHelper, and stores and registers each new push token.
 * onMessageReceived tests for beacon payloads first, then chat new-message payloads, then
 * dispatches on the "type" key; a missing or unknown type is dropped without any action. The
 * notification handlers build a target Intent through the intent helpers, then pass it with a data
 * map to showNotification. Generic pushes go to a live PushEvent subscriber when one exists;
 * otherwise they are recorded in the shared pendingPayloads map and shown as a notification.
 */
package com.syvolix.client.data.push.fcm

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi

import com.syvolix.client.App
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rennevio.chat.ChatProvider
import com.rennevio.chat.models.PayLoad

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

import unnamed.AppSettings
import unnamed.BeaconHelper
import unnamed.CartIntentBuilder
import unnamed.CartIntentFactory
import unnamed.CheckoutNavigation
import unnamed.ConfigUpdater
import unnamed.DevLog
import unnamed.NotificationConfig
import unnamed.NotificationHelper
import unnamed.OrderIntentBuilder
import unnamed.ChatClientFactory
import unnamed.PushEvent
import unnamed.SetPushTokenUseCase
import unnamed.SplashIntentProvider
import unnamed.UpdateCartEvent
import unnamed.ActivityTracker
import unnamed.WalletIntentFactory
import unnamed.getStringResource
import unnamed.isChatScreen
import unnamed.ifTrue
import unnamed.putExtras
import unnamed.replaceAllEntries
import unnamed.runIf
import unnamed.runUnless

/**
 * FCM receiving service implementation.
 */
@Suppress("EXPERIMENTAL_FEATURE_WARNING", "FunctionName")
class FcmMessagingService : FirebaseMessagingService() {
    /**
     * Lazily taken from the App singleton and used as the context for every intent and
     * notification built here.
     */
    private val appContext: Context by lazy { App.getInstance() }
    private val pushTokenRepo: SetPushTokenUseCase by inject()
    private val pushRegistrar: ConfigUpdater by inject()
    private val chatProvider: ChatProvider by inject()
    private val userPreferences: AppSettings by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        DevLog.debug("Push message received")
        val payload = remoteMessage.data
        logPayload(payload)
        // Order matters: a payload that passes both the beacon test and the chat test is handled
        // only as a beacon payload, and both tests are false until the onboarding explanation has
        // been shown.
        when {
            payload.isInAppPayload() -> handleInAppPayload(payload)

            payload.isNewMessagePayload() -> handleChatMessage(payload)

            else -> when (payload["type"]) {
                "cart" -> handleCartPush(payload)
                "order_status" -> handleOrderStatus(payload)
                "checkout" -> handleCheckout(payload)
                "coupon", "wallet" -> handleWalletOrCoupon(payload)
                "updateCart" -> handleUpdateCart()
                "generic" -> handleGenericPush(payload)
            }
        }
    }

    /**
     * Each of the three steps skips an empty token on its own, so an empty token is only logged.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        DevLog.debug("Push token: $token")
        storePushToken(token)
        registerPushToken(token = token)
        syncPushToken(token = token)
    }

    //
    // Intents providers
    //

    private fun Intent.putPushExtras(payload: Map<String, String>): Intent {
        // When push_id is absent, the Int 0 is stored in its place rather than a string.
        return putExtras(
            "from_push" to true,
            "push_id" to (payload["push_id"] ?: 0)
        )
    }

    private fun Intent.withNewTaskFlag(): Intent = apply {
        // Assigning flags replaces any flags the factory set instead of adding to them; NEW_TASK
        // is needed to start an activity from a service context.
        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    private fun Intent.withPushExtras(payload: Map<String, String>): Intent {
        return putPushExtras(payload).withNewTaskFlag()
    }

    private fun buildCartPushIntent(payload: Map<String, String>): Intent {
        return CartIntentFactory.createIntent(appContext).withPushExtras(payload)
    }

    /**
     * Unlike the other builders, the chat target gets only the new-task flag and no push extras.
     */
    private fun buildCartIntent(cartId: String): Intent {
        val intent = CartIntentBuilder(
            cart = Cart(uuid = cartId)
        ).createIntent(appContext)
        return intent.withNewTaskFlag()
    }

    private fun buildCheckoutIntent(payload: Map<String, String>): Intent {
        return CheckoutNavigation.createIntent(appContext).withPushExtras(payload)
    }

    /**
     * A payload without cart_uuid opens the order screen for a cart with uuid "-1".
     */
    private fun buildOrderIntent(payload: Map<String, String>): Intent {
        return OrderIntentBuilder(
            cart = Cart(uuid = payload["cart_uuid"] ?: "-1")
        ).createIntent(appContext).withPushExtras(payload)
    }

    private fun buildGenericIntent(payload: Map<String, String>): Intent {
        return SplashIntentProvider.createIntent(appContext).withPushExtras(payload)
    }

    private fun buildWalletIntent(payload: Map<String, String>): Intent {
        return WalletIntentFactory.createIntent(appContext).withPushExtras(payload)
    }

    //
    // Operations
    //

    private val hasInAppSubscriber: Boolean
        get() = EventBus.getDefault().hasSubscriberForEvent(PushEvent::class.java)

    private fun Map<String, String>.isNewMessagePayload(): Boolean {
        // The infix and does not short-circuit, so the payload is parsed by chatProvider even when
        // onboarding has not been shown.
        return userPreferences.isOnboardingExplanationShown() and
                (chatProvider.payload(this).type == PayLoad.Type.NEW_MESSAGE)
    }

    private fun Map<String, String>.isInAppPayload(): Boolean {
        return userPreferences.isOnboardingExplanationShown() and
                // An empty map is never treated as a beacon payload, though the beacon check
                // itself still runs because and evaluates both sides.
                this.isNotEmpty().and(BeaconHelper.isBeaconNotification(this.toMutableMap()))
    }

    /**
     * Updates the chat config only when the token is non-empty, the app is rated and the user is
     * ready to order.
     */
    private fun registerPushToken(token: String): FcmMessagingService =
        ifTrue(token.isNotEmpty() and userPreferences.isAppRated and userPreferences.isReadyToOrder()) {
            pushRegistrar.updateConfig(ChatClientFactory.createConfig(token)).let { this }
        }

    private fun storePushToken(token: String) {
        runIf(token.isNotEmpty()) {
            with(receiver = pushTokenRepo) {
                // The callback passed to execute is what writes the token into userPreferences.
                execute(token) { userPreferences.pushToken = token }
            }
        }
    }

    private fun syncPushToken(token: String) {
        runIf(token.isNotEmpty()) { BeaconHelper.registerPushToken(token) }
    }

    //
    // Handlers
    //

    private fun logPayload(payload: Map<String, String>) {
        payload.forEach { DevLog.debug("${it.key} -> ${it.value}") }
    }

    private fun handleChatMessage(payload: Map<String, String>) {
        // Skipped while the chat screen is already showing
        runUnless(ActivityTracker.isChatScreen()) {
            val message = chatProvider.payload(payload)
            // The payload is parsed a second time here; for example, an invalid message or an
            // empty author falls back to the vendor string resource.
            val author = if ((message.message.isValid().and(message.message.author.isNotEmpty())))
                message.message.author else appContext.getStringResource(R.string.vendor)
            val text = if ((message.message.isValid().and(message.message.message.isNotEmpty())))
                message.message.message else appContext.getStringResource(R.string.incoming_message)
            // Keys match the ones showNotification reads, and collapseKey "support" groups all
            // chat notifications together.
            val data = mapOf(
                "ticker" to text,
                "content_title" to author,
                "content_text" to text,
                "collapseKey" to "support"
            )
            // The chat's rawId is used as the cart uuid, so tapping opens the cart screen for that
            // chat.
            showNotification(intent = buildCartIntent(cartId = message.chat.rawId), data = data)
        }
    }

    private fun handleCheckout(payload: Map<String, String>) {
        showNotification(intent = buildCheckoutIntent(payload), data = payload)
    }

    private fun handleOrderStatus(payload: Map<String, String>) {
        showNotification(intent = buildOrderIntent(payload), data = payload)
    }

    private fun handleInAppPayload(payload: Map<String, String>): Boolean {
        // The Boolean result is discarded by onMessageReceived.
        return BeaconHelper.handleNotification(this, payload)
    }

    private fun handleUpdateCart() {
        // Only signals listeners to refresh the cart; no notification is shown.
        EventBus.getDefault().post(UpdateCartEvent)
    }

    private fun handleWalletOrCoupon(payload: Map<String, String>) {
        showNotification(intent = buildWalletIntent(payload), data = payload)
    }

    private fun handleCartPush(payload: Map<String, String>) {
        showNotification(intent = buildCartPushIntent(payload), data = payload)
    }

    private fun handleGenericPush(payload: Map<String, String>) {
        // With a PushEvent subscriber registered, the payload is delivered in-app and no
        // notification appears.
        if (hasInAppSubscriber) {
            postPushEvent(payload)
        } else {
            // pendingPayloads is updated through replaceAllEntries only in this branch, before the
            // notification is shown.
            pendingPayloads.replaceAllEntries(payload)
            showNotification(intent = buildGenericIntent(payload), data = payload)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun showNotification(intent: Intent, data: Map<String, String>) {
        val config = NotificationConfig(
            ticker = data["ticker"] ?: "",
            contentTitle = data["content_title"] ?: "",
            contentText = data["content_text"] ?: "",
            group = data["collapseKey"] ?: data["type"] ?: "",
            intent = intent
        )
        NotificationHelper.showNotification(appContext, config)
    }

    private fun postPushEvent(payload: Map<String, String>) = EventBus.getDefault().post(PushEvent(payload))

    companion object {
        // Held in the companion object, so it is shared by every instance of the service within
        // the process.
        val pendingPayloads = mutableMapOf<String, String>()
    }
}
