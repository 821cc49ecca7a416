/*
 * Covers the app's start paths with a fresh StartDriver per test: launches from the launcher or
 * from a link, followed through every screen the app opens. The tests then check the screen
 * reached, the preferences and the records in the stub backend. A returning user is made by
 * running one launch, writing the postal code, store and onboarding flag into preferences, and
 * launching again. The debug dialog test swaps in a security manager to catch the process exit,
 * then restarts the app itself through the driver.
 */
package com.syvolix.client

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.presentation.ui.main.MainActivity
import com.syvolix.client.presentation.ui.onboarding.welcome.OnboardingWelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.Backend
import stubserver.StubServers
import unnamed.CouponManager
import unnamed.DebugSettings
import unnamed.OnboardingIntent
import unnamed.UserRepository2

/** The jobs of the app start, through App, DI, the screens and HTTP to the stub backend. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val driver = StartDriver()

    /**
     * Ends the run's screens, subscriptions and Koin container, so each test's app starts fresh.
     */
    @After
    fun tearDown() = driver.stop()

    @Test
    fun theLauncherGetsASessionRegistersThePushTokenAndOpensOnboarding() {
        // With empty preferences the launch must end on the welcome screen, after the app has
        // obtained a session whose token is now saved.
        val screen = driver.run(driver.launcherIntent())

        assertTrue(screen is OnboardingWelcomeActivity)
        // getValue throws when the backend holds no session for the saved token, so this line also
        // proves that the session was created there.
        val session = StubServers.backend.sessions.getValue(driver.preferences.token)
        assertTrue(driver.preferences.pushToken.isNotEmpty())
        assertEquals(driver.preferences.pushToken, session["push_token"].asString)
    }

    @Test
    fun aReturningUsersLaunchOpensTheMainScreenThroughTheRouter() {
        // The first launch obtains the session; the second, with the postal code, store and flag
        // set, must reach the main screen.
        driver.run(driver.launcherIntent())
        with(driver.preferences) {
            postalCode = "00-950"
            marketId = 1
            isOnboardingExplained = true
        }

        driver.run(driver.launcherIntent())
        assertTrue("${driver.screens}", driver.screens.any { it is MainActivity })
    }

    @Test
    fun aCampaignLinkOnANewInstallShowsItsCouponOnWelcomeAndSendsItsAttribution() {
        // A new install opened from a link: the link's coupon must show on the welcome screen, and
        // its utm values must reach the session's user as channel and referral.
        val screen = driver.run(driver.linkIntent("$LINK&utm_source=newsletter&utm_medium=email&utm_campaign=spring"))

        assertTrue((screen as OnboardingWelcomeActivity).binding.coupon.isShown)
        assertEquals("WELCOME5", screen.binding.coupon.findViewById<android.widget.TextView>(R.id.title).text.toString())
        // The user is found through the session of the saved token; referral is awaited because
        // the attribution can reach the backend after the screen opens.
        val user = StubServers.backend.find("users", "id", StubServers.backend.sessions.getValue(driver.preferences.token)["user_id"].asInt)!!
        assertTrue(driver.await { user.has("referral") })
        assertEquals("newsletter", user["channel"].asString)
        assertEquals("spring", user["referral"].asString)
    }

    @Test
    fun aCouponLinkOpensTheMainScreenWhichRedeemsTheCouponAtTheServer() {
        driver.run(driver.launcherIntent())
        with(driver.preferences) {
            postalCode = "00-950"
            marketId = 1
            isOnboardingExplained = true
        }

        // The same coupon link, after a returning user's setup, must lead to the main screen
        // instead of the welcome screen.
        driver.run(driver.linkIntent(LINK))
        assertTrue("${driver.screens}", driver.screens.any { it is MainActivity })
        val user = StubServers.backend.find("users", "id", StubServers.backend.sessions.getValue(driver.preferences.token)["user_id"].asInt)!!
        // The server's coupon list and CouponManager are both awaited. CouponManager is reached
        // statically, so it is cleared to keep this coupon out of later tests.
        assertTrue(driver.await { user["coupons"].asJsonArray.any { it.asJsonObject["code"].asString == "WELCOME5" } })
        assertTrue(driver.await { CouponManager.coupon.id == 1 })
        CouponManager.clear()
    }

    @Test
    fun debugDialogOnWelcomeSwitchesApiUrlAndRestartsOntoIt() {
        // A second backend on its own URL: the one the dialog switches to.
        val other = Backend().apply { start() }
        val exits = mutableListOf<Int>()
        // System.exit now throws instead of ending the JVM and records its status, so the test can
        // observe the restart; every other permission check is allowed.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }

            override fun checkPermission(perm: java.security.Permission) = Unit
        })
        try {
            // Debug mode on, as five taps on the about screen's version row switch it.
            DebugSettings.instance.enabled = true
            // Opened straight from a first-time onboarding intent, with debug mode on so the
            // environment button is available.
            val welcome = driver.open(OnboardingIntent(firstTime = true).toIntent(driver.app)) as OnboardingWelcomeActivity
            welcome.binding.environmentButton.performClick()
            driver.idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.input_env)!!.setText(other.url)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

            // Confirming the new URL is expected to exit the process; the test waits for a
            // recorded exit before checking the saved setting.
            assertTrue(driver.await(5_000) { exits.isNotEmpty() })
            assertEquals(other.url, driver.preferences.apiUrl)
            // After the restart the app's HTTP client reaches the backend the setting names.
            driver.restart()
            // A session request through the restarted container must reach the second backend,
            // leaving exactly one session there.
            GlobalContext.get().get<UserRepository2>().getSession("device-after-restart")
            assertEquals(1, other.sessions.size)
        } finally {
            // Restored in finally, so a failed assertion leaves neither debug mode, the replaced
            // security manager nor the second backend behind for later tests.
            DebugSettings.instance.enabled = false
            System.setSecurityManager(null)
            other.stop()
        }
    }

    private companion object {
        /**
         * A link carrying the coupon code that the tests expect to see on screen and at the
         * server.
         */
        const val LINK = "https://www.shop.example/?coupon=WELCOME5"
    }
}
