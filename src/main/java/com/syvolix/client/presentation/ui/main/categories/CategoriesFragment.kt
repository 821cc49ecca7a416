/*
 * Displays a company's category tree in an expandable list and turns taps on categories and on the
 * cart menu item into navigation. Category data goes in through withCategories to the presenter
 * and comes back through showItems into the adapter. Click handlers read categories back out of
 * that adapter by position and post a ScreenEvent on the default event bus. The presenter's model
 * is the shared state: showCompany writes the company into it, then reads it back to decide
 * whether to open the category list.
 */
package com.syvolix.client.presentation.ui.main.categories

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import com.syvolix.client.R
import com.syvolix.client.databinding.FragmentCategoriesBinding
import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.toCategory
import com.syvolix.client.presentation.base.BaseFragment
import org.koin.android.ext.android.inject
import unnamed.CategoryListAdapter
import unnamed.CategoryPresenter
import unnamed.CategoryState
import org.greenrobot.eventbus.EventBus as EventDispatcher
import unnamed.NavigationDestination
import unnamed.ScreenEvent
import unnamed.ScreenRoute
import unnamed.colorOf
import unnamed.runIf
import unnamed.setTint
import unnamed.viewBinding

/**
 * Shows a company's category tree in an expandable list. The presenter is bound in onCreate
 * with a fresh CategoryState, detached in onDestroyView and rebound with the same state when the
 * view is recreated.
 */
class CategoriesFragment : BaseFragment(R.layout.fragment_categories), CategoryPresenter.View {

    private val binding by viewBinding(FragmentCategoriesBinding::bind)

    private val presenter: CategoryPresenter by inject()

    /**
     * Stays false until the first view is destroyed. onViewCreated uses it to tell a recreated
     * view apart from the first one, which onCreate has already bound.
     */
    private var viewDetached = false

    /**
     * Built on first use, which needs an attached context. The same instance outlives view
     * recreation and is set on each new list in setupList.
     */
    private val adapter by lazy { CategoryListAdapter(requireContext()) }

    /**
     * Reads the presenter's model each time, so it reflects whatever setCompany or
     * updateCategories last stored there.
     */
    private val currentState: CategoryState
        get() = presenter.model

    /**
     * The validity check reads the company back from the presenter's state after setCompany, not
     * from the argument.
     */
    fun showCompany(company: Company) {
        updateHeader(company = company)
        presenter.setCompany(company)
        // Only a valid company opens its category list
        runIf(currentState.company.isValid()) {
            openScreen(screen = ScreenRoute.CategoryList(
                    company = currentState.company))
        }
    }

    /**
     * Market companies get white title and subtitle text with a teaGreen tint, and every other
     * type gets black text with a white tint. Nothing happens if binding is null.
     */
    private fun updateHeader(company: Company) = binding?.apply {
        appBar?.setBackgroundColor(company.color)
        toolbar?.apply {
            title = company.name
            subtitle = company.nextTimeslotLabel
            setTitleTextColor(
                colorOf(if (company.type.isMarket()) R.color.white else R.color.black))
            setSubtitleTextColor(
                colorOf(if (company.type.isMarket()) R.color.white else R.color.black))
            setTint(
                colorOf(
                    if (company.type.isMarket()) R.color.teaGreen else com.rennevio.chat.ui.R.color.white))
        }
    }

    private fun setupList() = binding?.apply {
        listCategory?.apply {
            setAdapter(this@CategoriesFragment.adapter)
            // The handler's Boolean result decides whether the list still runs its own expand or
            // collapse for the group.
            setOnGroupClickListener { parent, v, groupPosition, id ->
                handleGroupClick(parent = parent, groupPosition = groupPosition)
            }
            setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                handleChildClick(parent = parent,
                        groupPosition = groupPosition,
                        childPosition = childPosition)
            }
        }
    }

    private fun setupToolbar() = binding?.apply {
        toolbar?.apply {
            inflateMenu(R.menu.menu_categories)
            setOnMenuItemClickListener { item -> handleMenuItem(item) }
        }
    }

    /**
     * A root or leaf category is navigated to and the click is consumed. Any other group returns
     * false, so the list expands or collapses it instead.
     */
    private fun handleGroupClick(parent: ExpandableListView, groupPosition: Int): Boolean {
        val category = adapter.getCategory(categoryPosition = groupPosition)

        return if (category.isRoot() or category.isLeaf) {
            EventDispatcher.getDefault().post(ScreenEvent(
                    category = category.toCategory(),
                    destination = NavigationDestination.CATEGORIES))
            true
        } else false
    }

    private fun handleChildClick(
        parent: ExpandableListView,
        groupPosition: Int,
        childPosition: Int
    ): Boolean {
        // A child tap always navigates and always reports the click as handled.
        val category = adapter.getSubcategory(categoryPosition = groupPosition,
                subCategoryPosition = childPosition)

        EventDispatcher.getDefault().post(ScreenEvent(category = category.toCategory(),
                destination = NavigationDestination.CATEGORIES))
        return true
    }

    /**
     * The cart item navigates to shopping and still falls through to the base
     * onOptionsItemSelected, whose result becomes the listener's return value.
     */
    private fun handleMenuItem(item: MenuItem) = when (item.itemId) {
        R.id.cartMenuItem -> {
            router navigateTo NavigationDestination.SHOPPING
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Goes through the presenter, not the adapter, so the list changes only when the presenter
     * calls back showItems.
     */
    fun withCategories(categories: List<CategoryTree>) = presenter updateCategories categories

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bind(model = CategoryState(), view = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinding with currentState keeps the company and categories stored before the view was
        // destroyed, instead of starting from a new CategoryState.
        if (viewDetached) presenter.bind(model = currentState, view = this)
        setupToolbar()
        setupList()
    }

    override fun showItems(categories: List<CategoryTree>) {
        adapter.setCategories(categories)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        // Set after detaching, so the next onViewCreated knows it must bind again.
        viewDetached = true
    }
}
