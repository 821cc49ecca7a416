/*
 * Shows the explore screen as a list of home sections fed by ExploreViewModel, with renderState
 * toggling the shimmer and loading view and showMessage filling one section at a time. Clicks in
 * the list go either to the router or out as EventBus events, and renderCart puts a cart menu on
 * the toolbar.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.databinding.FragmentExploreBinding
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Item
import com.syvolix.client.presentation.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

/**
 * Binds the presenter in onCreate, drops only the view in onDestroyView and binds the same
 * CartState again to a recreated view, so the bound CartState outlives view recreation.
 */
class ExploreFragment : BaseFragment(R.layout.fragment_explore), ExploreViewModel.ExploreView {
    private val binding by viewBinding(FragmentExploreBinding::bind)

    private val viewModel: ExploreViewModel by inject()

    /**
     * Set in onDestroyView so the next onViewCreated rebinds; false on the first onViewCreated
     * because onCreate has already bound.
     */
    private var viewDetached = false

    /**
     * Reads the model held by the view model at each access, so clicks see the current cart.
     */
    private val state: CartState
        get() = viewModel.model

    /**
     * Lazy and held by the fragment, so one adapter and its list outlive view recreation and are
     * reattached to each new RecyclerView.
     */
    private val exploreAdapter: HomeSectionAdapter by lazy {
        HomeSectionAdapter(
                source = NavigationDestination.EXPLORE,
                callback = ExploreAdapterListener()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        viewModel.bind(CartState(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState).also {
        if (viewDetached) {
            viewModel.bind(state, this)
            viewDetached = false
        }
        setupToolbar()
        setupRecyclerView()
        // Runs on every view creation, including after the view was recreated.
        loadInitialScreen()
    }

    fun loadInitialScreen() {
        openScreen(ScreenRoute.Explore)
    }

    fun refreshExplore() {
        viewModel.refresh()
    }

    private fun setupRecyclerView() = binding?.rvExploreSections?.run {
        val layoutManager: RecyclerView.LayoutManager = createShoppingLayoutManager(context, exploreAdapter)
        this.layoutManager = layoutManager
        itemAnimator = ListItemAnimator()
        setHasFixedSize(false)
        this.adapter = exploreAdapter
    }

    private fun setupToolbar() {
        binding?.appBar?.let { bind ->
            CollapsingToolbarController(
                    appBarLayout = bind.appbarLayout,
                    toolbar = bind.toolbar
            )
        }
    }

    override fun renderState(state: LoadState) {
        when (state) {
            // Shimmer and the loading view appear only while the adapter list is empty, so loading
            // over sections already shown leaves them visible.
            LoadState.LOADING -> exploreAdapter.list.isEmpty().runIf {
                binding?.let { binding ->
                    binding.shimmerExploreSections.startShimmer()
                    binding.loadingView.show()
                }
            }
            else -> binding?.let { binding ->
                binding.shimmerExploreSections.stopShimmer()
                binding.loadingView.gone()
            }
        }
    }

    override fun showMessage(type: ExploreViewModel.ExploreMessage) = exploreAdapter.update(type.section, type.data)


    override fun onDestroyView() = super.onDestroyView().also {
        viewModel.detachView()
        viewDetached = true
    }

    fun renderCart(cart: Cart) {
        binding?.appBar?.toolbar?.apply {
            // Cleared first so repeated renderCart calls do not stack copies of the cart menu.
            menu.clear()
            inflateMenu(R.menu.menu_up_to_cart)

            setOnMenuItemClickListener { _ ->
                router.openCart()
                true
            }
        }
        viewModel.updateCart(cart)
    }

    inner class ExploreAdapterListener : HomeClickListener {
        override fun onItemClick(item: Item) = router.showItemInCart(state.cart, item, NavigationDestination.EXPLORE)
        /**
         * Posted sticky, so a subscriber registered after this still receives it, unlike the
         * non-sticky ScreenEvent posted from onAction.
         */
        override fun onCategoryClick(category: Category) = EventBus.getDefault().postSticky(ScreenEvent(category, NavigationDestination.EXPLORE))
        override fun onCompanyClick(company: Company) {
            // The company id is written to settings before the company screen is opened.
            settings.marketId = company.id
            router.openCompany(NavigationDestination.EXPLORE)
        }

        override fun onAction(action: ExploreAction) {
            when (action) {
                is ExploreAction.Event -> EventBus.getDefault().post(ScreenEvent(action.category, NavigationDestination.EXPLORE))
                ExploreAction.Navigate -> router.openCompany(NavigationDestination.EXPLORE)
                ExploreAction.Share -> EventBus.getDefault().post(ShareRequestedEvent)
            }
        }
    }
}
