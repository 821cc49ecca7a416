/*
 * Opens each order-history screen from its intent, signed in as a user with past orders in the
 * stub backend. The test then reads either what the screen shows or what the backend stored. The
 * driver is built with each test instance: it gets a session token through UserRepository2 and
 * ties that session to user 1. View-based screens are read by walking the view tree with shown(),
 * and Compose screens through the semantics tree with texts(). Writes such as ratings and the
 * refund choice are checked through StubServers.backend lists and lookups.
 */
package com.syvolix.client.presentation.ui.history

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.ui.rating.RatingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServers
import com.syvolix.client.domain.model.Incident
import unnamed.AutoRefundArgs
import unnamed.CartListAdapter
import unnamed.CartListItem
import unnamed.CartRepository
import unnamed.HistoryDetailInfoDestination
import unnamed.HistoryLastCartNavigation
import unnamed.HistoryProductsArgs
import unnamed.HistoryReceiptRoute
import unnamed.IncidentArgs
import unnamed.IncidentListAdapter
import unnamed.IncidentListArgs
import unnamed.IncidentListItem
import unnamed.LayoutState
import unnamed.Money
import java.math.BigDecimal
import unnamed.RatingArgs
import unnamed.ShopService
import unnamed.UserRepository2

/**
 * The order history's screens from their intents, through App, DI and HTTP to the stub backend, signed in as the
 * user with past orders (user 1 of backend-data.json).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryScreensTest {
    /**
     * Runs at construction, before any test body, so every test starts signed in; the !! fails if
     * the stub kept no session for the token.
     */
    private val driver = StartDriver().apply {
        preferences.token = GlobalContext.get().get<UserRepository2>().getSession("history-device")
        StubServers.backend.sessions[preferences.token]!!.addProperty("user_id", 1)
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun theIncidentsOfAnOrderAreListedAndOneOpensWithItsDetail() {
        val list = driver.open(IncidentListArgs(Cart(uuid = "hc-1")).toIntent(driver.app))
        val adapter = list.findViewById<RecyclerView>(R.id.recycler_view).adapter as IncidentListAdapter
        // The adapter holds four items, of which the filter below keeps only the incident rows.
        assertTrue(driver.await { adapter.itemCount == 4 })
        val incidents = adapter.list.filterIsInstance<IncidentListItem.IncidentWrapper>().map { it.incident }
        // Two incidents, INC-2 before INC-1 in the adapter's order.
        assertEquals(listOf("INC-2", "INC-1"), incidents.map { it.code })

        // Opens the last listed incident, INC-1, and passes the whole incident list along with it.
        val detail = driver.open(IncidentArgs(Cart(uuid = "hc-1"), incidents.last(), incidents).toIntent(driver.app))

        assertTrue(texts(detail).containsAll(listOf("INC-1", "RESOLVED", "Two apples were bruised", "Apple 1", "Bad condition")))
    }

    @Test
    fun theShopperAndTheDriverAreRatedWithBadgesAndTheRatingsAreStored() {
        val screen = driver.open(RatingArgs(Cart(uuid = "hc-1"), 0).toIntent(driver.app)) as RatingActivity
        val binding = screen.binding
        // Each round waits for the first layout state with the rating options loaded, sets the
        // stars, expects the badges state, picks the named badge and submits.
        fun rateWith(stars: Int, badge: String) {
            assertTrue(driver.await { screen.ratingOptions.isNotEmpty() && binding.threeState.currentState == LayoutState.FIRST && binding.workerRating.isShown })
            // Each DPAD_RIGHT press raises the rating bar by one step, so 1 press and 4 presses
            // give the ratings 1 and 4 stored below.
            repeat(stars) { binding.workerRating.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
            driver.idle()
            assertEquals(LayoutState.SECOND, binding.threeState.currentState)
            assertTrue(driver.await { binding.badgesList.childCount > 0 })
            (0 until binding.badgesList.childCount).map { binding.badgesList.getChildAt(it) as TextView }.first { it.text == badge }.performClick()
            binding.submitButton.action.performClick()
        }

        rateWith(1, "Late")
        rateWith(4, "Friendly")

        val ratings = StubServers.backend.list("ratings")
        assertTrue(driver.await { binding.threeState.currentState == LayoutState.THIRD })
        // Each stored rating for hc-1 reads as shopper:rating:[badge ids]: shopper 31 rated 1 with
        // badge 1, then shopper 32 rated 4 with badge 3.
        assertEquals(listOf("31:1:[1]", "32:4:[3]"), ratings.map { it.asJsonObject }.filter { it.get("cart_uuid").asString == "hc-1" }
            .map { "${it.get("shopper_id")}:${it.get("rating")}:${it.get("rating_badges_ids")}" })
    }

    @Test
    fun theRefundChosenOnTheScreenIsStoredOnTheIncident() {
        // Incident 2 of cart hc-1, with a refund amount of 12.01.
        val screen = driver.open(AutoRefundArgs(Incident(id = 2), Cart(uuid = "hc-1"), Money(BigDecimal("12.01"))).toIntent(driver.app))
        // Choosing the wallet row sets the refund type that the submit sends, so the stored ticket
        // 2 then holds "wallet".
        screen.findViewById<View>(R.id.wallet_row).performClick()
        screen.findViewById<ActionPrimaryProgressButton>(R.id.submit_button).action.performClick()

        assertTrue(driver.await { screen.isFinishing })
        assertEquals("wallet", StubServers.backend.find("issue_tickets", "id", 2)!!.get("refund_type").asString)
    }

    @Test
    fun anOrdersDetailsShowItsAddressAndTotal() {
        val cart = GlobalContext.get().get<CartRepository>().getHistoryCart("hc-1")
        val screen = driver.open(HistoryDetailInfoDestination(cart).toIntent(driver.app))

        assertTrue(texts(screen).containsAll(listOf("Order from ${cart.company.name}", "Marszałkowska 1, ", cart.billTotal.formatted())))
    }

    @Test
    fun aDeliveredOrdersProductsAreListedTakenFirstThenNotIncludedWithItsSummary() {
        val screen = driver.open(HistoryProductsArgs("hc-1", "").toIntent(driver.app))
        val adapter = screen.findViewById<RecyclerView>(R.id.recycler_view).adapter as CartListAdapter
        // Six items: section headers, product rows and the summary, in the adapter's order.
        assertTrue(driver.await { adapter.itemCount == 6 })

        // Pairs each item with the next one. A section header followed directly by a product gives
        // status:uuid, so the result names the first product of each section: taken first, then
        // not included.
        assertEquals(listOf("TAKEN:fruit-01", "NOT_INCLUDE:milk-1"), adapter.list.zipWithNext().mapNotNull { (header, row) ->
            if (header is CartListItem.ProductsSection && row is CartListItem.ProductItem) "${header.status}:${row.product.uuid}" else null
        })
        assertTrue(adapter.list.last() is CartListItem.Summary)
        // The reason given for the product that was not included appears among the rendered rows.
        assertTrue("Bad condition" in shown(screen.findViewById(R.id.recycler_view)))
        assertEquals("Delivered products", (screen.findViewById<View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar).title)
    }

    @Test
    fun theLiveCartsProductsThatTheLastOrderHeldAreListed() {
        val api = GlobalContext.get().get<ShopService>()
        val cart = api.addItem(api.createCart(1).uuid, "fruit-01", 1, "", "cart").carts.single { it.company.id == 1 }
        // Passes the live cart's uuid and the last cart's uuid from the suggestions. Only
        // fruit-01, held by both, should be listed.
        val screen = driver.open(HistoryLastCartNavigation(cart.uuid, api.getSuggestions(1).lastCartUuid).toIntent(driver.app))
        val adapter = screen.findViewById<RecyclerView>(R.id.recycler_view).adapter as CartListAdapter

        assertTrue(driver.await { adapter.list.filterIsInstance<CartListItem.ProductItem>().map { it.product.uuid } == listOf("fruit-01") })
    }

    @Test
    fun anOrdersReceiptListsItsProductsAndTotal() {
        val cart = GlobalContext.get().get<CartRepository>().getHistoryCart("hc-1")
        val screen = driver.open(HistoryReceiptRoute(cart).toIntent(driver.app))

        // Every product name and the formatted bill total must appear somewhere in the rendered
        // rows.
        assertTrue(shown(screen.findViewById(R.id.recycler_view)).containsAll(cart.products.map { it.product.name } + cart.billTotal.format()))

        screen.findViewById<View>(R.id.item_share).performClick()
        // Sharing starts an intent whose data is the ticket URL for the cart, carrying the session
        // token.
        assertEquals("https://api.grocery.example/v7/order/cart/ticket?cart_uuid=hc-1&token=${driver.preferences.token}",
            shadowOf(screen).nextStartedActivity.dataString)
    }

    /** The texts a view shows. */
    private fun shown(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } }.orEmpty()

    /** The texts a Compose screen shows. */
    private fun texts(activity: Activity): List<String> {
        // Lists the view and all its descendants, depth-first.
        fun roots(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        // single() requires exactly one Compose root in the window.
        val root = roots(activity.window.decorView).filterIsInstance<ViewRootForTest>().single()
        // With merging disabled, every node's own Text is read, so texts split across child nodes
        // each appear separately.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }
}
