/*
 * Screen for choosing a company to shop at. It binds itself as the ShippingPresenter's view and
 * asks it to load companies, then receives lists through setItems, load state through setState and
 * other changes through send. Tabs filter the cached company counts by type. The header shows the
 * saved postal code and city, with a search button for entering a new postal code. Picking a row
 * stores its id as marketId and launches the main screen; when coming from home, back is refused
 * until marketId differs from its default.
 */
package com.syvolix.client.presentation.ui.picker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.syvolix.client.R
import com.syvolix.client.domain.model.Company
import com.syvolix.client.presentation.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.rennevio.chat.ui.chat.commons.ToolbarUtils
import com.rennevio.core.presentation.adapters.managers.FullRowVerticalLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import unnamed.AddressDialogs
import unnamed.AnalyticsEvent
import unnamed.Pair
import unnamed.AppSettings
import unnamed.CompanyCartState
import unnamed.CompanyListAdapter
import unnamed.CompanyPickerBinding
import unnamed.ListItemAnimator
import unnamed.LoadState
import unnamed.PickerArgs
import unnamed.PostalCodeDialogs
import unnamed.ShippingPresenter
import unnamed.ShopRefreshEvent
import unnamed.isPositive
import unnamed.isPrioritized
import unnamed.isSamePriority
import unnamed.setVisible
import unnamed.show
import unnamed.showIf
import unnamed.showOnUiThread
import java.util.Locale

class CompanyPickerActivity :
    BaseActivity(),
    ShippingPresenter.ShippingView {

    val binding: CompanyPickerBinding by lazy(LazyThreadSafetyMode.NONE, PickerBindingInitializer(this))
    val viewModel: ShippingPresenter by inject()

    private val arguments: PickerArgs by lazy { PickerArgs.fromIntent(intent) }
    val progress: ProgressBar by lazy { ToolbarUtils.getToolbarProgress(this) }
    val cart: CompanyCartState get() = viewModel.model
    val adapter: CompanyListAdapter by lazy { CompanyListAdapter(callback = CompanySelectListener(this)) }

    /**
     * The progress bar shows while loading; once loading ends, the multi-state container is made
     * visible.
     */
    override fun setState(state: LoadState) {
        progress.setVisible(state.isLoading())
        if (!state.isLoading()) binding.multiState.show()
    }

    /**
     * Example: postal code 1000 and city "north" give "1000, North", and an empty city shows only
     * the postal code. Only the first character is title-cased, using the default locale.
     */
    @SuppressLint("SetTextI18n")
    fun setupHeader() = with(binding) {
        val city = settings.postalCode
        val code = if (settings.city.isNotEmpty()) {
            ", " + settings.city.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        } else ""
        header.text = "$city$code"
        searchButton.setOnClickListener(::onSearchClick)
    }

    private fun setupTabs() = with(binding) {
        var tab = tabs.newTab().setText(R.string.general_all).setTag(Company.CompanyType.UNKNOWN).also(tabs::addTab)
        tabs.addTab(tabs.newTab().setText(R.string.tab_supermarket).setTag(Company.CompanyType.SUPERMARKET))
        tabs.addTab(tabs.newTab().setText(R.string.tab_market).setTag(Company.CompanyType.MARKET))
        tabs.addTab(tabs.newTab().setText(R.string.tab_store).setTag(Company.CompanyType.STORE))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            // Each selection re-filters the companies already held in cart, without reloading.
            override fun onTabSelected(tab: TabLayout.Tab) = setItems(cart.companyCounts)
        })
        tabs.selectTab(tab)
    }

    override fun send(type: ShippingPresenter.ShippingAction) {
        when (type) {
            is ShippingPresenter.ShippingAction.ServiceInfoChanged -> with(binding) {
                deliveryInfo.text = getString(R.string.delivery_info).format(
                    type.serviceInfo.minDelivery.formatted(),
                    type.serviceInfo.minFreeDelivery.formatted(),
                )
            }
            is ShippingPresenter.ShippingAction.PostalCodeChanged -> showOnUiThread(AddressDialogs.createPostalCodeDialog(this, type.postalCode), this)
            // Rebuilds the header from settings and posts ShopRefreshEvent on the default
            // EventBus.
            ShippingPresenter.ShippingAction.ClearPostalCode -> setupHeader().also { EventBus.getDefault().post(ShopRefreshEvent) }
        }
    }

    fun chooseCompany(company: Company) {
        // Records the choice together with the saved postal code and the screen's source.
        dispatchEvent(AnalyticsEvent.SetShopEvent(settings.postalCode, company, arguments.source))
    }

    override fun setItems(type: List<Pair<Company, Int>>) {
        // Keeps the companies of the given type and marks the one currently chosen
        fun List<Pair<Company, Int>>.filterByType(companyType: Company.CompanyType): List<Pair<Company, Int>> =
            filter { (company, _) ->
                when (companyType) {
                    Company.CompanyType.UNKNOWN -> true
                    else -> company.type == companyType
                }
            }.map { (company, priority) ->
                Pair(company.copy(selected = company.id == settings.marketId), priority)
            }

        // Prioritized companies first in ascending order, then those without priority
        fun List<Pair<Company, Int>>.sortByPriority(): List<Pair<Company, Int>> =
            filter { isPrioritized(it.second) }.sortedBy { it.second } + filter { isSamePriority(it.second, 0) }

        with(binding) {
            val tab: TabLayout.Tab? = tabs.getTabAt(tabs.selectedTabPosition)
            // When no tab is selected, or the tag is not a CompanyType, this falls back to
            // UNKNOWN, which keeps every company.
            val value = tab?.tag as? Company.CompanyType ?: Company.CompanyType.UNKNOWN
            // Example: with the MARKET tab selected, only market companies remain. Those with
            // prioritized values 3 and 1 come as 1 then 3, followed by those whose priority equals
            // 0. Entries matching neither check are left out.
            val text = type.filterByType(value).sortByPriority()
            // The items are replaced and the list scrolls back to the top.
            adapter.update(text, true)
            list.smoothScrollToPosition(0)
            // Checks the unfiltered list, so the info shows even when the current tab holds no
            // prioritized company.
            infoLayout.showIf(cart.serviceInfo.minFreeDelivery.isPositive && type.any { (_, priority) -> isPrioritized(priority) })
            when {
                // The empty message names the selected tab.
                text.isEmpty() -> { emptyState.setupTitle(String.format(getString(R.string.empty_state_subtitle), tab?.text)); multiState.showEmpty() }
                else -> multiState.showContent()
            }
        }
    }

    override fun onBackPressed() = when {
        // Leaving from home is refused while marketId still equals MarketIdKey.defaultValue. Every other
        // case goes back normally.
        arguments.source.isHome && settings.marketId == AppSettings.Keys.MarketIdKey.defaultValue -> showMessageRes(R.string.choose_company)
        else -> super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding with a fresh CompanyCartState comes before the setup calls, since the tab
        // listener reads cart. Loading starts last, once the list is ready.
        viewModel.bind(CompanyCartState(source = arguments.source), this)
        setupToolbar()
        setupHeader()
        setupTabs()
        setupList()
        viewModel.loadCompanies()
    }

    fun setupList() = with(binding) {
        list.layoutManager = FullRowVerticalLinearLayoutManager(list.context)
        list.itemAnimator = ListItemAnimator()
        list.setHasFixedSize(true)
        list.adapter = adapter
    }

    /**
     * Navigation clicks go through onBackPressed, so the rule refusing to leave from home applies
     * to them too.
     */
    fun setupToolbar() = with(binding.toolbar) {
        setNavigationOnClickListener(::onNavigationClick)
        addView(progress)
    }

    private fun onSearchClick(view: View) {
        // The entered postal code is handed to the presenter.
        showOnUiThread(PostalCodeDialogs.create(this) { postalCode -> viewModel.submitPostalCode(postalCode) }, this)
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }
}
