/*
 * Tests the app's push messaging service by building it with Robolectric and calling its message
 * and token callbacks directly. The driver's preferences already hold a session token fetched
 * through the app's repository. deliver clears the shown notifications and hands one message to a
 * new service. It then returns the single notification shown, together with the last intent its
 * content PendingIntent saved, which is the screen a tap would open. The driver is stopped after
 * each test.
 */
package com.syvolix.client.data.push.fcm

import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonPrimitive
import com.syvolix.client.StartDriver
import com.syvolix.client.presentation.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServers
import unnamed.UserRepository2

/** Job 50: pushes delivered to the app's messaging service while it runs, their notifications and opening one. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    /**
     * The session is fetched through the app's own repository before any test, so pushes and token
     * updates act for a session the backend knows.
     */
    private val driver = StartDriver().apply { preferences.token = GlobalContext.get().get<UserRepository2>().getSession("push-device") }
    private val notifications = driver.app.getSystemService(NotificationManager::class.java)

    @After
    fun tearDown() = driver.stop()

    /** Delivers a push with [data]; the notification shown and the screen it opens. */
    private fun deliver(vararg data: Pair<String, String>): Pair<android.app.Notification, Intent> {
        // Cleared first so that single() sees only this push's notification; if none or more than
        // one is shown, the test fails.
        notifications.cancelAll()
        Robolectric.buildService(FcmMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())
        val notification = shadowOf(notifications).allNotifications.single()
        return notification to shadowOf(notification.contentIntent).savedIntents.last()
    }

    @Test
    fun eachTypeShowsItsNotificationAndOpeningOneMarksItOpened() {
        driver.preferences.isOnboardingExplained = true
        // Each type is delivered in turn with the same cart id; the map keeps the simple class
        // name of the screen its notification would open.
        val screens = listOf("cart", "order_status", "checkout", "coupon", "wallet", "generic").associateWith {
            deliver("type" to it, "cart_uuid" to "hc-1").second.component!!.shortClassName.substringAfterLast('.')
        }
        assertEquals(mapOf("cart" to "CartActivity", "order_status" to "HistoryDetailActivity", "checkout" to "CheckoutActivity",
            "coupon" to "WalletActivity", "wallet" to "WalletActivity", "generic" to "SplashActivity"), screens)

        // A wallet push carrying a push id and a title: the title must reach the notification's
        // extras.
        val (notification, intent) = deliver("type" to "wallet", "push_id" to "p-7", "content_title" to "A coupon for you")
        assertEquals("A coupon for you", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // Opening the notification's intent must report the id p-7 to the backend's list of opened
        // pushes.
        driver.open(intent)

        assertTrue(driver.await { StubServers.backend.list("opened_pushes").contains(JsonPrimitive("p-7")) })
    }

    @Test
    fun aGenericPushWhileTheMainScreenListensShowsItsDialogInstead() {
        // A returning user's preferences, so the launch ends on the main screen, which then
        // listens for pushes.
        driver.preferences.apply { postalCode = "00-950"; marketId = 1; isOnboardingExplained = true }
        assertTrue(driver.run(driver.launcherIntent()) is MainActivity)

        // The generic push arrives while the main screen is shown; idle lets the posted dialog
        // appear.
        Robolectric.buildService(FcmMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("type" to "generic", "content_title" to "Fresh deals", "content_text" to "Today only")).build())
        driver.idle()

        // The dialog's title and message, joined by a space, must match the push; no notification
        // may be shown as well.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Fresh deals Today only", "${dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text} ${dialog.findViewById<TextView>(android.R.id.message)!!.text}")
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun aNewTokenIsRegisteredWithTheServer() {
        // A new token must be saved in preferences and attached to this device's session at the
        // backend, which the second assertion reads back.
        Robolectric.buildService(FcmMessagingService::class.java).create().get().onNewToken("token-2")

        assertTrue(driver.await { driver.preferences.pushToken == "token-2" })
        assertEquals("token-2", StubServers.backend.sessions[driver.preferences.token]!!.get("push_token").asString)
    }
}
