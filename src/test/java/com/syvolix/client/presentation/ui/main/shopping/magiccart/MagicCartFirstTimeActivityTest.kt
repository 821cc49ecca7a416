/*
 * A launch with a cart that the test marks assigned and modifiable lands on the magic cart
 * explainer, and this test checks that it is recorded as shown and that its close button finishes
 * it.
 */
package com.syvolix.client.presentation.ui.main.shopping.magiccart

import com.syvolix.client.R
import com.syvolix.client.StartDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers
import unnamed.ShopService

/** A returning user's launch with a magic cart (assigned and modifiable) opens the explainer once; its button closes it. */
@RunWith(RobolectricTestRunner::class)
class MagicCartFirstTimeActivityTest {
    private val driver = StartDriver()

    /** The device's session outlives the test: its order (with the magic cart) goes. */
    @After
    fun tearDown() {
        // Removing the order keeps its magic cart from reaching later tests that use this session;
        // the safe call makes this a no-op if there is no session.
        StubServers.backend.sessions[driver.preferences.token]?.remove("order")
        driver.stop()
    }

    @Test
    fun aMagicCartOpensTheExplainerWhichIsMarkedShownAndCloses() {
        // The preferences and the cart are set only after this first launch; only the second
        // launch is checked.
        driver.run(driver.launcherIntent())
        with(driver.preferences) { postalCode = "00-950"; marketId = 1; isOnboardingExplained = true }
        GlobalContext.get().get<ShopService>().addItem(GlobalContext.get().get<ShopService>().createCart(1).uuid, "fruit-01", 1, "", "cart")
        // Every cart in the session's order is marked assigned and modifiable, which makes the
        // next launch open the explainer.
        StubServers.backend.sessions.getValue(driver.preferences.token).getAsJsonObject("order").getAsJsonArray("carts")
            .forEach { it.asJsonObject.apply { addProperty("status", "assigned"); addProperty("is_modifiable", true) } }

        val screen = driver.run(driver.launcherIntent())

        assertTrue(screen is MagicCartFirstTimeActivity)
        assertTrue(driver.preferences.magicCartExplanationShown)
        screen.findViewById<android.view.View>(R.id.close_button).performClick()
        assertTrue(screen.isFinishing)
    }
}
