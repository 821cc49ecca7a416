package com.syvolix.client

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`), not part of the test suite: the app from its
 * launcher, first as a new install, then again as a user with a session, a postal code and a store. The last screen
 * of each launch is drawn again once its content has loaded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val driver = StartDriver()
        driver.drawLoaded(driver.run(driver.launcherIntent()))
        // What the onboarding leaves behind: the postal code and store the user chose.
        with(driver.preferences) {
            postalCode = "28001"
            marketId = 1
            isOnboardingExplained = true
        }
        driver.drawLoaded(driver.run(driver.launcherIntent()))
    }
}
