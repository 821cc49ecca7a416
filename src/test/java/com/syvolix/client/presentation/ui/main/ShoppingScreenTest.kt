package com.syvolix.client.presentation.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.HomeSectionAdapter
import unnamed.ShopService
import unnamed.ShoppingWrapper
import unnamed.UserRepository2

/**
 * The shopping feed as a returning user's launch opens it in the main screen, through App, DI, the router and HTTP to
 * the stub backend: the store's notification, banner and featured categories, and a notification dismissed.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingScreenTest {
    private val driver = StartDriver()
    private lateinit var feed: RecyclerView

    @Before
    fun openTheFeed() {
        with(driver.preferences) {
            token = GlobalContext.get().get<UserRepository2>().getSession("device-feed")
            marketId = 1
            postalCode = "00-950"
            isOnboardingExplained = true
        }
        val main = driver.open(driver.launcherIntent()).let { driver.follow() } as MainActivity
        feed = main.findViewById(R.id.recycler_view)
        driver.await { rows().any { it is ShoppingWrapper.HeaderShoppingWrapper } && rows().any { it is ShoppingWrapper.NotificationShoppingWrapper } }
    }

    @After
    fun tearDown() = driver.stop()

    private fun rows() = (feed.adapter as HomeSectionAdapter).list

    @Test
    fun theFeedShowsTheNotificationTheBannerAndTheFeaturedCategories() {
        assertTrue(rows()[0] is ShoppingWrapper.NotificationShoppingWrapper)
        assertTrue(rows()[1] is ShoppingWrapper.BannerShoppingWrapper)
        assertEquals(listOf("Fruit and vegetables", "Dairy", "Bakery"),
            rows().filterIsInstance<ShoppingWrapper.HeaderShoppingWrapper>().map { it.category.name })
    }

    @Test
    fun aDismissedNotificationLeavesTheFeedAndTheServerRecordsIt() {
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        feed.layout(0, 0, 1080, 1920)
        feed.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.dismiss_button).performClick()

        assertTrue(driver.await { rows().none { it is ShoppingWrapper.NotificationShoppingWrapper } })
        assertTrue(GlobalContext.get().get<ShopService>().getNotifications2().isEmpty())
    }
}
