/*
 * The first test shows ProfileMenuSheet in a bare FragmentActivity host. Before that it sets a
 * session token and an email and calls com.melvinia.beacon.a.f with the same address, then records
 * the current push token. It confirms logout and waits for an empty token and a changed push
 * token. The second test logs out from the main screen's account menu, runs the activity that
 * starts, and expects the welcome screen with a non-empty token again. Each test's driver is
 * stopped in tearDown.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.presentation.ui.onboarding.welcome.OnboardingWelcomeActivity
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

/** Job 44: a logout from the account menu, once confirmed, clears the session, the help-desk identity and the push token. */
@RunWith(RobolectricTestRunner::class)
class LogoutScreenTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    /**
     * Each call fetches the token anew, so a later call can be compared with the value saved
     * before logout. orEmpty gives an empty string if the fetch times out.
     */
    private fun pushToken(): String {
        var token: String? = null
        FcmTokenProvider.fetchToken { token = it }
        driver.await { token != null }
        return token.orEmpty()
    }

    @Test
    fun aConfirmedLogoutClearsTheSessionTheHelpDeskUserAndThePushToken() {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        driver.preferences.email = "eva@example.pl"
        com.melvinia.beacon.a.f("eva@example.pl", "Eva")
        val before = pushToken()
        // The theme is set before setup() so the sheet's views inflate under AppTheme.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        ProfileMenuSheet.show(host, android.R.id.content)
        // Idling lets the sheet's fragment transaction run, so orders_lover exists in the host.
        driver.idle()

        host.findViewById<View>(R.id.orders_lover).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Waits for both changes together, fetching the push token again on every poll.
        assertTrue(driver.await { driver.preferences.token.isEmpty() && pushToken() != before })
        assertEquals("", driver.preferences.email)
        assertEquals("", com.melvinia.beacon.a.datastore.email)
    }

    /** Logging out from the main screen's account menu starts the app over: a new session and the welcome screen, as on a first start. */
    @Test
    fun aLogoutFromTheMainScreenStartsOverOnTheWelcomeScreen() {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        val menu = driver.openAccountMenu().requireView()
        menu.findViewById<View>(R.id.orders_lover).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until some activity has been started before reading it.
        assertTrue(driver.await { shadowOf(driver.app).peekNextStartedActivity() != null })

        // nextStartedActivity removes the intent, and driver.run launches it as the app would.
        val welcome = driver.run(shadowOf(driver.app).nextStartedActivity)
        assertTrue(welcome is OnboardingWelcomeActivity)
        assertTrue(welcome.findViewById<View>(R.id.action_one_button).isShown)
        // The token must be non-empty again after the start over.
        assertTrue(driver.preferences.token.isNotEmpty())
    }
}
