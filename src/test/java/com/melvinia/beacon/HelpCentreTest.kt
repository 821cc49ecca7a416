/*
 * Goes through the help centre: it waits for the article list to load, searches, opens the single
 * result and rates it. The rating is then checked on the stub server. The article opens inside the
 * same BeaconActivity, so its views are looked up in that activity rather than through
 * driver.follow().
 */
package com.melvinia.beacon

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.BeaconTestSupport.waitUntil
import com.melvinia.beacon.ui.BeaconActivity
import com.melvinia.beacon.ui.R
import com.syvolix.client.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers
import unnamed.BeaconDatastore

/** Job 47, through the app: the help centre lists and searches articles, opens one and sends its rating. */
@RunWith(RobolectricTestRunner::class)
class HelpCentreTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    /**
     * Reads the titles of the rows that are laid out now, not the whole adapter. mapNotNull drops
     * rows that have no title view or no text.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.articleTitle)?.text?.toString()
    }

    @Test
    fun searchOpenAndRateAnArticle() {
        val activity = driver.open(Intent(driver.app, BeaconActivity::class.java)) as BeaconActivity
        val list = activity.findViewById<RecyclerView>(R.id.beaconArticles)
        waitUntil { titles(list).contains("Mock working with variables") }

        activity.search("mailboxes")
        // The search must narrow the list to exactly this one title.
        waitUntil { titles(list) == listOf("Mock How mailboxes work in Support Desk") }

        list.getChildAt(0).findViewById<View>(R.id.articleContainer).performClick()
        val article = activity.findViewById<View>(R.id.beaconArticle)
        val rating = article.findViewById<View>(R.id.btnPositiveRating)
        waitUntil { rating.isShown }
        assertEquals("Mock How mailboxes work in Support Desk", article.findViewById<TextView>(R.id.articleTitle).text)

        rating.performClick()
        // The stub stores feedback per device, so the device id is read from the datastore to find
        // it.
        val deviceId = a.koin().get<BeaconDatastore>().deviceId
        waitUntil { StubServers.helpDesk.feedbackOf(deviceId).isNotEmpty() }
        // A positive rating is recorded as true under the article's id, and no other feedback may
        // be stored for this device.
        assertEquals(mapOf("52b5b007e4b0a3b4e5ec64da" to true), StubServers.helpDesk.feedbackOf(deviceId))
    }
}
