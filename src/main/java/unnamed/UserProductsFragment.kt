/*
 * Shows a user's products, favorites or lists under three tabs and renders what
 * UserProductsViewModel sends back. The view model is attached with the cart and user list from
 * the arguments in onCreate and detached in onDestroy, so it outlives view recreation.
 * onViewCreated builds the toolbar, tabs, header, recycler view and click handlers, then asks for
 * a load. Results arrive through onEvent as items or user lists, and loading progress through
 * renderState. Selecting another tab triggers a reload, and the selected tab's tag decides which
 * list is shown and which empty view appears.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.syvolix.client.R
import com.syvolix.client.databinding.FragmentUserProductsBinding
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.UserList
import com.syvolix.client.domain.model.toSource
import com.syvolix.client.presentation.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus as EventDispatcher
import org.koin.android.ext.android.inject
import unnamed.UserProductsViewModel.UserProductsEvent
import unnamed.UserProductsViewModel.UserProductsView

class UserProductsFragment :
    BaseFragment(R.layout.fragment_user_products),
    UserProductsView {

    /**
     * Parsed on first use, which is onCreate; requireArguments throws if the fragment was created
     * without an arguments bundle.
     */
    private val args by lazy {
        UserProductsArgs.fromBundle(requireArguments())
    }

    private val viewModel by inject<UserProductsViewModel>()
    /**
     * Read through on every access rather than cached in the fragment.
     */
    private val viewModelState get() = viewModel.state
    /**
     * Used only with safe calls, so every view update below is skipped whenever this yields null.
     */
    private val binding by viewBinding(FragmentUserProductsBinding::bind)
    /**
     * Built once per fragment instance; the callbacks read currentListType at click time, so the
     * source matches whichever tab is selected when the click happens.
     */
    private val adapter by lazy {
        HomeSectionAdapter(
            source = NavigationDestination.USER_PRODUCTS,
            callback = object : HomeClickListener {

                override fun onCategoryClick(category: Category) {
                    // Category clicks are posted on the default EventBus instead of going through
                    // the router.
                    EventDispatcher.getDefault().post(ScreenEvent(category, currentListType.toSource()))
                }

                override fun onItemClick(item: Item) {
                    router.showItemInCart(viewModelState.cart, item, currentListType.toSource())
                }
            }
        )
    }
    /**
     * selectedTabPosition is -1 when no tab is selected, and getTabAt then returns null; with a
     * missing binding, no selection or no tag this falls back to PRODUCTS, which is what it
     * returns before setupTabs has added any tabs.
     */
    private val currentListType: UserList.ListType
        get() = binding?.tabLayout?.getTabAt(binding?.tabLayout?.selectedTabPosition ?: -1)?.tag as UserList.ListType?
            ?: UserList.ListType.PRODUCTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.attach(ViewModelState(args.cart, args.userList), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupTabs()
        setupHeader()
        setupRecyclerView()
        setupClickListeners()
        // Runs after setupTabs, so the tabs and their tags already exist when the results read
        // currentListType.
        viewModel.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.detach()
    }

    override fun onEvent(type: UserProductsEvent) {
        when (type) {
            is UserProductsEvent.ListItems -> showListItems(type)
            is UserProductsEvent.ItemsList -> showItemsList(type)
        }
    }

    override fun renderState(state: LoadState) {
        when (state) {
            LoadState.LOADING -> {
                // The shimmer appears only when the adapter holds nothing yet, so a reload over
                // shown content does not cover it; any other state hides the loader.
                runIf(adapter.list.isEmpty()) {
                    binding?.apply {
                        loader.startShimmer()
                        loadingView.show()
                    }
                }
            }

            else -> binding?.apply {
                loader.stopShimmer()
                loadingView.hide()
            }
        }
    }

    private fun showItemsList(type: UserProductsEvent.ItemsList) {
        // If the fragment has no context the whole chain yields null and the adapter is left
        // untouched.
        context?.let {
            val e1 = it.getIntegerResource(R.integer.WRAP)
            ShoppingItemsBuilder.build(
                type.items,
                viewModelState.cart,
                e1,
                viewModelState.userList
            )
        }?.let {
            adapter.update(it, type.refresh)
            showContent()
        }
    }

    private fun showListItems(type: UserProductsEvent.ListItems) {
        // Stays null when there is no context or no user list whose type matches the selected tab.
        var list: List<ShoppingWrapper>? = null
        context?.let {
            val e1 = it.getIntegerResource(R.integer.WRAP)
            val source = currentListType
            val productLists = type.userLists
            val l = productLists.findListByType(source)
            list = l?.mapCategories(viewModelState.cart, e1)
        }
        // A null list leaves the adapter's old rows in place; the empty view below hides them.
        list?.let {
            adapter.update(it, type.refresh)
        }
        // Null and empty are handled alike: with the Favorites tab selected and no favorites list,
        // the favorites empty view is shown; UNKNOWN leaves the views as they are.
        if (list.isNullOrEmpty()) {
            when (currentListType) {
                UserList.ListType.PRODUCTS -> showEmptyProducts()
                UserList.ListType.FAVORITES -> showEmptyFavorites()
                UserList.ListType.LISTS -> showEmptyLists()
                else -> Unit
            }
        } else {
            showContent()
        }
    }

    // region Setup

    private fun setupToolbar() = binding?.apply {
        toolbar?.apply {
            title = viewModelState.userList.name
            setNavigationOnClickListener(::onNavigateUp)
        }
    }

    private fun setupTabs() = binding?.apply {
        tabLayout?.apply {
            // Products is added with setSelected false, so that the initial selection comes only
            // from selectTab.
            val productsTab = newTab().setText(R.string.user_products_title).setTag(UserList.ListType.PRODUCTS)
            val favoritesTab = newTab().setText(R.string.user_favorites_title).setTag(UserList.ListType.FAVORITES)
            val listsTab = newTab().setText(R.string.user_lists_title).setTag(UserList.ListType.LISTS)
            addTab(productsTab, false)
            addTab(favoritesTab)
            addTab(listsTab)
            // UNKNOWN opens on the Products tab.
            val selectedTab = when (viewModelState.listType) {
                UserList.ListType.UNKNOWN, UserList.ListType.PRODUCTS -> productsTab
                UserList.ListType.FAVORITES -> favoritesTab
                UserList.ListType.LISTS -> listsTab
            }
            // Selected before the listener is registered, so this first selection triggers neither
            // a reload nor navigation to favorites.
            selectTab(selectedTab)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Selecting Favorites opens the favorites screen and also reloads this one.
                    if (UserList.ListType.FAVORITES == tab.tag) navigateToFavorites()
                    viewModel.reload()
                }
            })
        }
    }

    private fun setupHeader() {
        // A root list shows the header in place of the toolbar; any other list shows the toolbar
        // instead.
        if (viewModelState.userList.isRoot) {
            binding?.apply {
                headerUserListsLayout.show()
                toolbar.hide()
            }
        } else {
            binding?.apply {
                headerUserListsLayout.hide()
                toolbar.show()
            }
        }
    }

    private fun setupRecyclerView() = binding?.apply {
        recyclerView?.apply {
            layoutManager = createShoppingLayoutManager(context, this@UserProductsFragment.adapter)
            itemAnimator = ListItemAnimator()
            addItemDecoration(BannerItemDecoration(context))
            setHasFixedSize(false)
            // Qualified because inside apply a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@UserProductsFragment.adapter
            addOnScrollListener(ScrollListener())
        }
    }

    private fun setupClickListeners() = binding?.apply {
        createNewButton.setOnClickListener(::onCreateNewClick)
        emptyFavoritesView.apply {
            setOnClickListener(::onRetryClick)
            // The action is visible only to logged-out users, and clicking the view opens the
            // login screen.
            setupActionVisibility(!settings.isLoggedIn())
        }
        emptyListsView.setOnClickListener(::onAddListClick)
    }

    // endregion

    private fun bindCompany(company: Company) = binding?.apply {
        companyLogoView.loadImage(
            company.companyIconUrl(root.context),
            placeholderResId = R.drawable.solid_shimmer_big
        )
        companyNameView.text = company.name
    }

    /**
     * This and the three helpers below each show exactly one of the recycler view and the three
     * empty views.
     */
    private fun showContent() = binding?.apply {
        recyclerView.show()
        emptyMyProductsView.hide()
        emptyFavoritesView.hide()
        emptyListsView.hide()
    }

    private fun showEmptyProducts() = binding?.apply {
        recyclerView.hide()
        emptyMyProductsView.show()
        emptyFavoritesView.hide()
        emptyListsView.hide()
    }

    private fun showEmptyFavorites() = binding?.apply {
        recyclerView.hide()
        emptyMyProductsView.hide()
        emptyFavoritesView.show()
        emptyListsView.hide()
    }

    private fun showEmptyLists() = binding?.apply {
        recyclerView.hide()
        emptyMyProductsView.hide()
        emptyFavoritesView.hide()
        emptyListsView.show()
    }

    /**
     * Returns the first list of the given type, or null when none matches.
     */
    private fun List<UserList>.findListByType(type: UserList.ListType): UserList? {
        return find { it.listType == type }
    }

    /**
     * Fills the company header first, then passes the cart to the view model.
     */
    fun showCart(cart: Cart) {
        bindCompany(cart.company)
        viewModel.updateCart(cart)
    }

    // region Navigation

    private fun onNavigateUp(v: View) {
        activity?.onBackPressed()
    }

    private fun onCreateNewClick(v: View) {
        router.openWishlist()
    }

    private fun onRetryClick(v: View) {
        router.openLogin(false)
    }

    private fun onAddListClick(v: View) {
        // The analytics event is always sent; the dialog is skipped when the fragment has no
        // activity.
        openCreateListScreen()
        val activity = activity ?: return
        showOnUiThread(
            DialogFactory.create(
                activity,
                activity.getStringResource(R.string.user_lists_dialog_title),
                activity.getStringResource(R.string.user_lists_dialog_message)
            ),
            activity
        )
    }

    private fun openCreateListScreen() {
        dispatchEvent(AnalyticsEvent.FeatureRequestEvent("create_products_lists"))
    }

    private fun navigateToFavorites() {
        openScreen(ScreenRoute.Favorites)
    }

    // endregion

    fun reloadData() = viewModel.reload()
}
