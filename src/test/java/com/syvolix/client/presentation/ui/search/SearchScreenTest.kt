/*
 * Drives the search screen end to end under Robolectric. Each test gets a fresh session from the
 * injected ShopService and sets the postal code. It then opens SearchActivity for a company picked
 * by id, types into the search field and fires the keyboard's search action. Finally it polls
 * through driver.await until the expected rows appear. Rows are read from the HomeSectionAdapter's
 * model list, not from drawn views. The RecyclerView is measured and laid out only where a click
 * or a card's text needs a view holder.
 */
package com.syvolix.client.presentation.ui.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.SearchSuggestion
import com.syvolix.client.presentation.ui.detail.DetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubserver.StubServers
import unnamed.HomeSectionAdapter
import unnamed.SearchArgs
import unnamed.ShopService
import unnamed.ShoppingWrapper

/** The product search from its intent, through the app's DI, the Algolia client and the HTTP client to the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own driver, which
     * tearDown stops.
     */
    private val driver = StartDriver()
    /**
     * Property initializers run in declaration order, so this Koin lookup happens only after the
     * driver above is constructed.
     */
    private val api: ShopService = GlobalContext.get().get()
    private lateinit var screen: SearchActivity

    @Before
    fun setUp() {
        // The nanoTime suffix gives every test its own session id, so carts at the stub backend
        // are not shared between tests. A null token is stored as an empty string.
        driver.preferences.token = api.getSession("search-${System.nanoTime()}").orEmpty()
        driver.preferences.postalCode = "00-950"
    }

    private fun open(companyId: Int) {
        // The companies listed for the test postal code are searched by id. first throws
        // NoSuchElementException if none has that id, which fails the test before the screen
        // opens.
        val company = api.getCompanies("00-950").companies.first { it.id == companyId }
        // The cast fails the test at once if the intent starts any activity other than
        // SearchActivity.
        screen = driver.open(SearchArgs(company).toIntent(driver.app)) as SearchActivity
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Reads the adapter's model list rather than its child views, so it works before the list has
     * been measured or laid out.
     */
    private fun rows() = (screen.findViewById<RecyclerView>(R.id.results_list).adapter as HomeSectionAdapter).list

    /**
     * Sets the text and then fires IME_ACTION_SEARCH, which is what pressing search on the
     * keyboard sends. Setting the text alone does not start a search here.
     */
    private fun submit(text: String) = screen.findViewById<EditText>(R.id.input_search).run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun aWordFindsTheMatchingProductsAndOneOpensItsDetail() {
        open(1)
        val nextDelivery = screen.findViewById<TextView>(R.id.delivery_time)
        // The delivery banner showing the stub backend's slot is the sign that the company's data
        // has loaded before anything is typed.
        assertTrue(driver.await { nextDelivery.isShown && nextDelivery.text.toString() == "Next delivery available from 09:00" })
        // At least one suggestion must be listed first, so the search is not submitted while the
        // screen is still loading.
        assertTrue(driver.await { (screen.findViewById<ListView>(R.id.suggestions_list).adapter?.count ?: 0) > 0 })
        submit("apple")

        assertTrue(driver.await { rows().any { it is ShoppingWrapper.ItemShoppingWrapper } })
        val names = rows().filterIsInstance<ShoppingWrapper.ItemShoppingWrapper>().map { it.item.name }
        // Only item rows are checked. Every product name among them must start with the searched
        // word, for example "Apple" for "apple".
        assertTrue(names.all { it.startsWith("Apple") })
        // The text typed before the search asks for no suggestions once the results are in: the results stay shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // This await is expected to time out. Over 1000 ms the condition "results hidden" must
        // never become true, so assertFalse passes only if the results stay shown.
        assertFalse(driver.await(1_000) { !screen.findViewById<View>(R.id.results_list).isShown })

        val list = screen.findViewById<RecyclerView>(R.id.results_list)
        // Robolectric does no layout pass on its own. Measuring at an exact 1080 by 1920 and
        // laying out creates the view holders that findViewHolderForAdapterPosition needs, and
        // without this it returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(rows().indexOfFirst { it is ShoppingWrapper.ItemShoppingWrapper })!!.itemView.performClick()
        // follow returns the activity the click started. Opening the detail must also record a
        // "Show product" insights event at the backend.
        assertTrue(driver.follow() is DetailActivity)
        assertTrue(driver.await { StubServers.backend.list("insights_events").any { it.asJsonObject["eventName"].asString == "Show product" } })
    }

    @Test
    fun anEmptySearchSuggestsThePopularSearchesAndAWordWithNoMatchShowsNotFound() {
        open(1)
        val suggestions = screen.findViewById<ListView>(R.id.suggestions_list)
        assertTrue(driver.await { (suggestions.adapter?.count ?: 0) > 0 })
        // The popular searches are compared as a list, so both their order and their content must
        // match what the stub backend returns.
        assertEquals(listOf("fruit", "vegetables", "milk", "cheese", "bakery"), (0 until suggestions.adapter.count).map { (suggestions.adapter.getItem(it) as SearchSuggestion).text })

        // The order, loaded as the screen resumes, redraws the results: the search starts once it is shown, as a user sees it.
        assertTrue(driver.await { screen.findViewById<View>(R.id.cart_button).isShown })
        submit("zebra")

        // The whole row list must equal the single not-found marker, so no rows from an earlier
        // state may remain.
        assertTrue(driver.await { rows() == listOf(ShoppingWrapper.SearchNotFoundShoppingWrapper) })
    }

    @Test
    fun aCompanyWithoutASearchIndexIsSearchedThroughTheApi() {
        // Company 2 is the one whose searches go through the API instead of an index.
        open(2)
        submit("crisps")

        assertTrue(driver.await { rows().any { it is ShoppingWrapper.ItemShoppingWrapper } })
        // Exactly one item row, named "Crisps", must come back; a longer list fails the equality.
        assertEquals(listOf("Crisps"), rows().filterIsInstance<ShoppingWrapper.ItemShoppingWrapper>().map { it.item.name })
    }

    /** A product in the cart reads its quantity and unit on its card as the detail and the cart do. */
    @Test
    fun aProductInTheCartShowsItsQuantityOnItsCard() {
        // Three units of fruit-01 go into a cart for company 1 before the screen opens, so the
        // product's card has a quantity to show.
        api.addItem(api.createCart(1).uuid, "fruit-01", 3, "", "cart")
        open(1)
        submit("apple")

        val list = screen.findViewById<RecyclerView>(R.id.results_list)
        // Finds the card of fruit-01 by uuid, lays the list out and returns the view with the
        // given id. It gives null while the product is not yet among the rows or its holder is not
        // bound, and await keeps polling until it appears.
        fun card(id: Int) = rows().indexOfFirst { (it as? ShoppingWrapper.ItemShoppingWrapper)?.item?.uuid == "fruit-01" }.takeIf { it >= 0 }?.let { position ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(id)
        }
        // The quantity of 3 put in the cart reads "3 u" on the card.
        assertTrue(driver.await { card(R.id.quantity_text)?.run { isShown && text.toString() == "3 u" } == true })
        // The unit label keeps its leading space and slash, so the card reads "3 u / 1 u" when the
        // two are shown side by side.
        assertEquals(" / 1 u", card(R.id.unit_text)!!.text.toString())
    }
}
