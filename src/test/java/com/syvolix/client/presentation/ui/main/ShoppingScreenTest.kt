package com.syvolix.client.presentation.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers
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
    private lateinit var main: MainActivity

    @Before
    fun openTheFeed() {
        with(driver.preferences) {
            token = GlobalContext.get().get<UserRepository2>().getSession("device-feed")
            marketId = 1
            postalCode = "00-950"
            isOnboardingExplained = true
        }
        main = driver.open(driver.launcherIntent()).let { driver.follow() } as MainActivity
        feed = main.findViewById(R.id.recycler_view)
        driver.await { feed.isShown && rows().any { it is ShoppingWrapper.HeaderShoppingWrapper } && rows().any { it is ShoppingWrapper.NotificationShoppingWrapper } }
    }

    @After
    fun tearDown() = driver.stop()

    private fun rows() = (feed.adapter as HomeSectionAdapter).list

    private fun RecyclerView.rows() = (adapter as HomeSectionAdapter).list

    /** The shopping list the main screen shows last (loaded, not in its loading state) whose rows match [until]. */
    private fun list(until: (List<ShoppingWrapper>) -> Boolean): RecyclerView {
        var found: RecyclerView? = null
        assertTrue(driver.await { found = driver.views(main.window.decorView).filterIsInstance<RecyclerView>().lastOrNull { it.isShown && (it.adapter as? HomeSectionAdapter)?.list?.let(until) == true }; found != null })
        return found!!
    }

    /** The row of [list] at [position], laid out on a phone's screen. */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the header of the category [name] in [list]. */
    private fun tapCategory(list: RecyclerView, name: String) =
        row(list, list.rows().indexOfFirst { (it as? ShoppingWrapper.HeaderShoppingWrapper)?.category?.name == name }).performClick().also { driver.idle() }

    private fun headers(rows: List<ShoppingWrapper>) = rows.filterIsInstance<ShoppingWrapper.HeaderShoppingWrapper>().map { it.category.name }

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

    /** A banner whose action is a category opens that category. */
    @Test
    fun aBannerOfACategoryOpensIt() {
        ((row(feed, 1) as ViewGroup).findViewById<ViewGroup>(R.id.banners)).getChildAt(0).performClick()
        driver.idle()

        list { headers(it) == listOf("Milk", "Cheese") }
    }

    /** A category of three pages shows each of its products once, each page after the one before. */
    @Test
    fun aCategoryOfThreePagesShowsEachProductOnce() {
        val products = StubServers.backend.list("products")
        val added = (56..110).map { JsonParser.parseString("""{"uuid": "fruit-$it", "name": "Plum $it", "price": 0.5, "company_id": 1, "category_id": 11, "type": "product", "measure": 1, "unit_of_measure": "units"}""") }
        added.forEach(products::add)
        try {
            tapCategory(feed, "Fruit and vegetables")
            tapCategory(list { headers(it) == listOf("Fruit", "Vegetables") }, "Fruit")
            val items = { list: RecyclerView -> list.rows().filterIsInstance<ShoppingWrapper.ItemShoppingWrapper>().map { it.item.uuid } }
            val fruit = list { rows -> rows.count { it is ShoppingWrapper.ItemShoppingWrapper } >= 50 }
            assertEquals(50, items(fruit).size)

            for (page in 1..2) {
                fruit.scrollToPosition(0)
                row(fruit, 0)
                fruit.scrollBy(0, 100_000)
                assertTrue(driver.await { items(fruit).size > 50 * page })
            }
            assertEquals(110, items(fruit).toSet().size)
            assertEquals(110, items(fruit).size)
        } finally {
            added.forEach(products::remove)
        }
    }

    /** A product added from its card in the feed is saved in the cart, and the card then reads its quantity. */
    @Test
    fun aProductAddedFromItsCardShowsItsQuantity() {
        val product = { rows().first { it is ShoppingWrapper.ItemShoppingWrapper } as ShoppingWrapper.ItemShoppingWrapper }
        val card = { row(feed, rows().indexOf(product())) }
        assertTrue(driver.await { product().cart.isValid && card().findViewById<View>(R.id.action_picker_show).isShown })
        card().findViewById<View>(R.id.action_picker_show).performClick()

        // The card is laid out again only once the cart is reloaded: a layout while the picker waits rebinds it and drops the pick.
        assertTrue(driver.await { product().item.productInCart.quantity == 1 })
        assertTrue(card().findViewById<TextView>(R.id.quantity_text).run { isShown && text.toString() == "1 u" })
    }
}
