/*
 * With a fresh session, the backend starts with exactly one pending action. Opening the
 * interstitial for action 5 loads the given page URL in its web view, and the test then waits
 * until the server's action list is empty.
 */
package com.syvolix.client.presentation.ui.interstitial

import com.syvolix.client.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.InterstitialDestination
import unnamed.ShopService
import unnamed.UserRepository2

/** The interstitial from its intent, through App, DI and HTTP: it shows the action's page and the server records the action dismissed. */
@RunWith(RobolectricTestRunner::class)
class InterstitialScreenTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun theInterstitialShowsItsPageAndTheServerNoLongerSendsItsAction() {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-interstitial")
        val api = GlobalContext.get().get<ShopService>()
        // The page URL is built from the stub backend's base URL, so the web view's last loaded
        // URL can be compared exactly.
        val page = "${driver.urls.backend}v7/pages/welcome"
        assertEquals(1, api.getActions().size)

        val screen = driver.open(InterstitialDestination(5, page).toIntent(driver.app))

        assertEquals(page, shadowOf(screen.findViewById<android.webkit.WebView>(com.syvolix.client.R.id.web_view)).lastLoadedUrl)
        // Awaited because the app sends the dismissal after the screen opens.
        assertTrue(driver.await { api.getActions().isEmpty() })
    }
}
