/*
 * Tests the product detail activity through the app's DI-provided ShopService and HTTP client
 * against the stub backend. setUp opens a session, fetches cart 1 and the single search hit for
 * whole milk, opens the detail for them and waits for the description, so every test starts from a
 * loaded screen. Tests tap controls through tap(), advance the main looper 600 ms so delayed work
 * runs, and then poll the server's cart until it matches.
 */
package com.syvolix.client.presentation.ui.detail

import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.mparticle.commerce.CommerceEvent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DetailRoute
import unnamed.NavigationDestination
import unnamed.ShopService

/** The product detail screen from its intent, through the app's DI and HTTP client to the stub backend. */
@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {
    private val driver = StartDriver()
    /**
     * Declared after driver, so it is read from Koin only once the driver has been built.
     */
    private val api: ShopService = GlobalContext.get().get()
    private lateinit var cart: Cart
    private lateinit var screen: DetailActivity

    @Before
    fun setUp() {
        // The nanoTime suffix gives each test its own session; a null session becomes an empty
        // token.
        driver.preferences.token = api.getSession("detail-${System.nanoTime()}").orEmpty()
        cart = api.getCart(1)
        // single() fails unless the search returns exactly one item.
        val item = api.search(1, "whole milk").single()
        screen = driver.open(DetailRoute(cart, item, NavigationDestination.SEARCH).toIntent(driver.app)) as DetailActivity
        assertTrue(driver.await { screen.findViewById<TextView>(R.id.description).text.isNotEmpty() })
    }

    @After
    fun tearDown() = driver.stop()

    /** Taps the control [id] once the screen shows it. */
    private fun tap(id: Int) = screen.findViewById<android.view.View>(id).let { control ->
        assertTrue(driver.await { control.isShown })
        control.performClick()
    }

    /**
     * Sums quantities over this test's cart, found by uuid in the current order; a cart with no
     * products gives 0.
     */
    private fun cartQuantity() = api.getOrder().carts.single { it.uuid == cart.uuid }.products.sumOf { it.quantity }

    @Test
    fun aProductShowsWithItsPicturesAndQuantityChangesReachTheCartAndAnalytics() {
        assertEquals("Fresh whole milk from local farms.", screen.findViewById<TextView>(R.id.description).text.toString())
        assertEquals(2, screen.findViewById<ViewPager>(R.id.pager).adapter!!.count)

        repeat(2) { tap(R.id.action_add) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(driver.await { cartQuantity() == 2 })
        // After two adds, the picker shows the quantity with the product's unit, "2 l".
        assertEquals("2 l", screen.findViewById<android.view.View>(R.id.action_picker).findViewById<TextView>(R.id.quantity_text).text.toString())
        // The tracked events are read inside synchronized, because the driver's list is guarded by
        // its own lock.
        assertTrue(driver.await { synchronized(driver.tracked) { driver.tracked.any { (it as? CommerceEvent)?.productAction == "add_to_cart" } } })

        // Each tap uses remove when it is shown and delete otherwise, taking the quantity from 2
        // down to 0.
        repeat(2) { tap(if (screen.findViewById<android.view.View>(R.id.action_remove).isShown) R.id.action_remove else R.id.action_delete) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(driver.await { cartQuantity() == 0 })
    }

    @Test
    fun aFavouriteIsStoredByTheServer() {
        tap(R.id.favorite_button)

        // The favourite is read back from the server's product detail for milk-1 in the cart's
        // shop, not from the screen.
        assertTrue(driver.await { api.getProductDetail("milk-1", cart.shopId).favorited })
    }

    /** A pack added from its detail screen reaches the cart; its tracked product has no name, which analytics logs. */
    @Test
    fun aPackAddedFromItsDetailReachesTheCart() {
        // Only uuid, name and type are set on this item; the screen then loads the pack's
        // description, which the wait below checks.
        val pack = Item(uuid = "pack-1", name = "Breakfast milk pack", _type = Item.ItemType.PACK)
        val screen = driver.open(DetailRoute(cart, pack, NavigationDestination.SEARCH).toIntent(driver.app))
        val add = screen.findViewById<ActionPrimaryProgressButton>(R.id.action_add_group)
        // Loaded: the button is idle once the pack's detail shows.
        assertTrue(driver.await { add.isShown && screen.findViewById<TextView>(R.id.description).text.isNotEmpty() })

        add.action.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(driver.await { cartQuantity() == 1 })
    }
}
