/*
 * Opens the wallet activity through StartDriver against the stub backend, and each test first gets
 * a fresh session token with market 1 stored in preferences. The first test waits for the coupon
 * code and then reads the pager's page titles and the row count of each page's list. The second
 * removes the coupon from the session's user in the backend, runs the launcher until a coupon is
 * stored in preferences, and then expects an empty code in the wallet header. The third turns on
 * an experiment, shares the code, follows the banner to the referral screen, taps the code, and
 * checks the clipboard and the tracked events.
 */
package com.syvolix.client.presentation.ui.wallet

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.google.gson.JsonArray
import com.syvolix.client.domain.model.Experiments
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServers
import unnamed.WalletIntentFactory

/**
 * The wallet from its intent, as the app runs it, against the stub backend: the user's coupon with
 * its code and amounts, and its transactions on the page of their status.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletScreenTest {
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        driver = StartDriver()
        // System.nanoTime() makes the vendor_udid differ on each setUp, so tests do not ask for
        // the same device id twice. getString throws a JSONException if the reply has no token
        // field.
        val token = JSONObject(URL("${driver.urls.backend}v7/user/session?vendor_udid=wallet-${System.nanoTime()}").readText()).getString("token")
        // This is written before any activity opens, so the screens start with this session and
        // market.
        driver.preferences.apply { this.token = token; marketId = 1 }
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun theWalletListsTheCouponAndItsTransactionsByStatus() {
        val activity = driver.open(WalletIntentFactory.createIntent(driver.app))
        val code = activity.findViewById<TextView>(R.id.code_text)
        // await returns a boolean instead of failing, so check turns a timeout into an
        // IllegalStateException with this message.
        check(driver.await { code.text.toString() == "FRIEND-10" }) { "timed out waiting for the coupon" }
        val pager = activity.findViewById<ViewPager>(R.id.transactions_pager)
        val pages = pager.adapter!!
        // The tab order is fixed: Active, then Used, then Expired.
        assertEquals(listOf("Active", "Used", "Expired"), (0 until pages.count).map { pages.getPageTitle(it).toString() })
        // instantiateItem builds each page's RecyclerView, and the stub data gives 2 Active rows,
        // 1 Used row and 0 Expired rows.
        val rows = (0 until pages.count).map { (pages.instantiateItem(pager, it) as RecyclerView).adapter!!.itemCount }
        assertEquals(listOf(2, 1, 0), rows)
    }

    @Test
    fun aUserWithoutACouponSeesNoCodeInTheHeader() {
        // sessions maps a token to JSON holding user_id, and find looks up the matching user
        // record. The !! fails the test if no user is found. The user is left with an empty
        // coupons array and no coupon field.
        StubServers.backend.find("users", "id", StubServers.backend.sessions.getValue(driver.preferences.token)["user_id"].asInt)!!.apply {
            remove("coupon"); add("coupons", JsonArray())
        }
        driver.preferences.apply { postalCode = "00-950"; marketId = 1; isOnboardingExplained = true }
        driver.run(driver.launcherIntent())
        // The launcher run still stores some coupon in preferences, so the empty header below
        // cannot come from an unset preference.
        check(driver.await { driver.preferences.coupon.isNotEmpty() })

        val wallet = driver.open(WalletIntentFactory.createIntent(driver.app))
        assertEquals("", wallet.findViewById<TextView>(R.id.code_text).text.toString())
    }

    /** Jobs 45, 46 and 52: the wallet shares its code, its banner opens the referral code, which copies; the screen and the share reach analytics. */
    @Test
    fun theCodeSharesAndTheBannerOpensTheReferralCodeWhichCopiesAndTheScreenAndShareAreTracked() {
        driver.preferences.experiments = Experiments(mgm = Experiments.ExperimentType.A)
        val wallet = driver.open(WalletIntentFactory.createIntent(driver.app))
        check(driver.await { wallet.findViewById<TextView>(R.id.code_text).text.toString() == "FRIEND-10" })
        // Fires the share menu item the way a tap on the toolbar would.
        wallet.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        // The shared text is wrapped in a chooser, so the real share intent is read from the
        // started activity's EXTRA_INTENT.
        val share = shadowOf(driver.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Join me https://shop.example/c/FRIEND-10", share.getStringExtra(Intent.EXTRA_TEXT))

        wallet.findViewById<View>(R.id.banner_mgm_view).performClick()
        // follow returns the next activity or null; the !! fails the test if the banner started
        // nothing.
        val referral = driver.follow()!!
        driver.click(referral, "FRIEND-10")

        assertEquals("FRIEND-10", driver.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // Both events are awaited together while holding a lock on driver.tracked. Each is matched
        // as a substring of an entry's string form.
        assertTrue(driver.await { synchronized(driver.tracked) { driver.tracked.any { "Member Get Member" in "$it" } && driver.tracked.any { "Share Coupon" in "$it" } } })
    }
}
