package com.syvolix.client.presentation.ui.main

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.UserList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.BottomSheetLauncher
import unnamed.ExploreSheet
import unnamed.HomeSectionAdapter
import unnamed.ShoppingWrapper
import unnamed.UserListSheet
import unnamed.UserRepository2

/** The explore and your-products tabs as the router opens them in the main screen's container, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class BrowseTabsScreenTest {
    private val driver = StartDriver()

    @Before
    fun signIn() {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-tabs")
        driver.preferences.marketId = 1
        driver.preferences.postalCode = "00-950"
    }

    @After
    fun tearDown() = driver.stop()

    private fun open(sheet: BottomSheetLauncher, list: Int, until: (List<ShoppingWrapper>) -> Boolean): List<ShoppingWrapper> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        sheet.show(host, android.R.id.content)
        driver.idle()
        val rows = { (host.findViewById<RecyclerView>(list).adapter as HomeSectionAdapter).list }
        assertTrue(driver.await { until(rows()) })
        return rows()
    }

    @Test
    fun exploreShowsTheServersSectionsInOrderWithWhatTheyName() {
        val rows = open(ExploreSheet, R.id.rv_explore_sections) { rows -> rows.count { it is ShoppingWrapper.HeaderSectionShoppingWrapper } == 3 }

        assertEquals(listOf("Other stores", "Fresh fruit", "Popular"),
            rows.filterIsInstance<ShoppingWrapper.HeaderSectionShoppingWrapper>().map { it.title })
        assertEquals(listOf("Corner Shop"), (rows[1] as ShoppingWrapper.CompaniesShoppingWrapper).companies
            .map { (it as ShoppingWrapper.CompanyShoppingWrapper).company.name })
        assertEquals(listOf(20, 30), (rows[5] as ShoppingWrapper.CategoriesShoppingWrapper).categories
            .map { (it as ShoppingWrapper.CategoryShoppingWrapper).category.id })
    }

    @Test
    fun yourProductsShowTheBoughtProductsByCategory() {
        val rows = open(UserListSheet(UserList.ListType.PRODUCTS, Category.createRootCategory()), R.id.recycler_view) { it.isNotEmpty() }

        assertTrue(rows.first() is ShoppingWrapper.HeaderShoppingWrapper)
        assertEquals(setOf("milk-1", "bread-1", "fruit-01"),
            rows.filterIsInstance<ShoppingWrapper.ItemShoppingWrapper>().map { it.item.uuid }.toSet())
    }
}
