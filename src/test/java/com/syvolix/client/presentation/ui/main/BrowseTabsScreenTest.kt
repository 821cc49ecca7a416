/*
 * Opens the main screen the way a returning user's launch does, then switches its bottom bar to
 * the explore or your-products tab and reads what that tab's list adapter holds. launch() sets up
 * the session, the login, the market, the postal code and the onboarding flag before opening the
 * launcher intent, then follows it to MainActivity. open() picks the tab, finds the list by id in
 * the last visible fragment, and waits until its rows satisfy the given predicate.
 */
package com.syvolix.client.presentation.ui.main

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

/** The explore and your-products tabs switched to on the main screen of a returning user's launch, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class BrowseTabsScreenTest {
    private val driver = StartDriver()

    private lateinit var main: MainActivity

    @Before
    fun launch() {
        with(driver.preferences) {
            token = GlobalContext.get().get<UserRepository2>().getSession("device-tabs")
            // The login runs with the session token already stored, so the logged-in account is
            // tied to that session.
            GlobalContext.get().get<ShopService>().login("ana.nowak@shop.example", "secret1")
            marketId = 1
            postalCode = "00-950"
            isOnboardingExplained = true
        }
        // The launcher activity forwards to MainActivity, which follow returns; the cast fails if
        // it goes anywhere else.
        main = driver.open(driver.launcherIntent()).let { driver.follow() } as MainActivity
    }

    @After
    fun tearDown() = driver.stop()

    private fun open(tab: Int, list: Int, until: (List<ShoppingWrapper>) -> Boolean): List<ShoppingWrapper> {
        main.binding.bottomBarView.selectedItemId = tab
        driver.idle()
        // Re-evaluated on each attempt because the visible fragment and its adapter list change
        // while the tab loads.
        val rows = { (main.supportFragmentManager.fragments.last { it.isVisible }.requireView().findViewById<RecyclerView>(list).adapter as HomeSectionAdapter).list }
        assertTrue(driver.await { until(rows()) })
        return rows()
    }

    @Test
    fun exploreShowsTheServersSectionsInOrderWithWhatTheyName() {
        // The wait ends only once all three section headers have arrived.
        val rows = open(R.id.explore, R.id.rv_explore_sections) { rows -> rows.count { it is ShoppingWrapper.HeaderSectionShoppingWrapper } == 3 }

        assertEquals(listOf("Other stores", "Fruit", "Popular"),
            rows.filterIsInstance<ShoppingWrapper.HeaderSectionShoppingWrapper>().map { it.title })
        // The row right after the first header holds the companies; the categories of the third
        // section sit at position 5.
        assertEquals(listOf("Corner Shop"), (rows[1] as ShoppingWrapper.CompaniesShoppingWrapper).companies
            .map { (it as ShoppingWrapper.CompanyShoppingWrapper).company.name })
        assertEquals(listOf(10, 20, 30), (rows[5] as ShoppingWrapper.CategoriesShoppingWrapper).categories
            .map { (it as ShoppingWrapper.CategoryShoppingWrapper).category.id })
    }

    @Test
    fun yourProductsShowTheBoughtProductsByCategory() {
        val rows = open(R.id.your_products, R.id.recycler_view) { it.isNotEmpty() }

        assertTrue(rows.first() is ShoppingWrapper.HeaderShoppingWrapper)
        assertEquals(setOf("milk-1", "fruit-01", "fruit-02"),
            rows.filterIsInstance<ShoppingWrapper.ItemShoppingWrapper>().map { it.item.uuid }.toSet())
    }
}
