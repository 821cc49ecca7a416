/*
 * Shows the shopping screen: the fragment binds itself to ShoppingViewModel in onCreate with a
 * model built from its arguments, and starts loading content before any view exists. Each time a
 * view is created, it wires the header, toolbar, drawer and a recycler whose adapter, layout
 * manager and scroll listeners live as long as the fragment. The view model pushes list updates
 * and load states back through the HomeView methods. Clicks in the list go to the router, to
 * EventBus as ScreenEvent, or back to the view model. The view model is detached in onDestroy,
 * which pairs with the bind in onCreate.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.databinding.FragmentShoppingBinding
import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Notification
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Promotion
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.categoryParams
import com.syvolix.client.domain.model.launch
import com.syvolix.client.domain.model.navigateToScreen
import com.syvolix.client.presentation.base.BaseFragment
import com.syvolix.client.presentation.ui.main.MainActivity
import com.syvolix.client.presentation.ui.main.categories.CategoriesFragment
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import unnamed.ShoppingViewModel.HomeEvent
import unnamed.ShoppingViewModel.HomeView
import unnamed.ShoppingViewModel.ItemsUpdate

class ShoppingFragment : BaseFragment(R.layout.fragment_shopping), HomeView, Availability {

    /**
     * Nullable, so every view access below goes through ?. and does nothing when it is null.
     */
    private val binding: FragmentShoppingBinding? by viewBinding(FragmentShoppingBinding::bind)

    private val viewModel: ShoppingViewModel by inject()
    private val args by lazy { ShoppingArgs.fromBundle(requireArguments()) }
    /**
     * Built once per fragment and reused across view recreations, so its click callbacks must read
     * state through currentState rather than capture it.
     */
    private val adapter by lazy {
        HomeSectionAdapter(source = NavigationDestination.SHOPPING,
            callback = object : HomeClickListener {
                override fun onRetry() {
                    reload()
                }

                override fun onNotificationClick(notification: Notification) {
                    // A dismissed notification does not navigate, but the view model is still told
                    // about it either way.
                    runUnless(notification.dismissed) { notification.navigateToScreen(router) }
                    viewModel.handleEvent(HomeEvent.NotificationReceived(notification))
                }

                override fun onCategoryClick(category: Category) {
                    // Category clicks are posted on EventBus with SHOPPING as the source rather
                    // than handled here.
                    EventBus.getDefault()
                        .post(ScreenEvent(category, NavigationDestination.SHOPPING))
                }

                override fun onBannerClick(banner: Banner) {
                    // The launch callback posts a category change only when the action's screen
                    // parameters are valid and its screen is a category change; `and` evaluates
                    // both checks.
                    banner.action.launch(currentState.user, router) { action ->
                        if (action.isScreenParamsValid() and action.screen.isCategoryChange) {
                            // Builds a minimal Category from the action's id, type and leaf flag,
                            // which is enough for the ScreenEvent.
                            val (categoryId, categoryType, categoryLeaf) = action.categoryParams
                            EventBus.getDefault().post(
                                ScreenEvent(
                                    Category(
                                        id = categoryId,
                                        isLeaf = categoryLeaf,
                                        _type = categoryType,
                                    ),
                                    NavigationDestination.SHOPPING
                                )
                            )
                        }
                    }
                }

                override fun onItemClick(item: Item) {
                    viewModel.handleEvent(HomeEvent.ItemSelected(item))
                }

                override fun onPromotionClick(promotion: Promotion) {
                    // Only cashback promotions show the disclaimer dialog, and only while the
                    // fragment has an activity.
                    runIf(promotion.type.isCashback()) {
                        this@ShoppingFragment.activity?.let { activity ->
                            PromotionDisclaimerDialog.create(
                                activity,
                                message = stringOf(R.string.catalog_items_cashback_message),
                                description = promotion.disclaimer
                            ).show(activity = activity)
                        }
                    }
                }

            }
        )
    }

    private val layoutManager by lazy {
        // Lives as long as the fragment, not the view, so onDestroyView detaches it from the old
        // recycler.
        ShoppingLayouts.createShoppingLayoutManager(requireContext(), adapter)
    }

    private val scrollTracker by lazy {
        // Asks the view model for more items from scroll events; its load state is kept in step by
        // renderState.
        LoadMoreScrollListener(layoutManager) { viewModel.loadMore() }
    }

    /**
     * The recycler currently holding the layout manager, kept only so onDestroyView can detach it.
     */
    private var attachedRecycler: RecyclerView? = null
    /**
     * Cached controller together with the binding it was built from; the two are always set
     * together.
     */
    private var headerController: CartHeaderController? = null
    private var headerBinding: FragmentShoppingBinding? = null

    /**
     * Reads the header views of the current binding, building a new controller whenever the
     * binding has changed since the last access.
     */
    private val headerState: CartHeaderController
        get() {
            val current = binding
            // Reuses the cache only for the identical binding instance; after view recreation the
            // binding differs, so a new controller is built. If the binding was null both times,
            // the controller built with null views is reused.
            headerController?.takeIf { headerBinding === current }?.let { return it }
            return CartHeaderController(
                current?.toolbar,
                current?.headerTitle,
                current?.headerLogo,
                current?.shoppingHeaderCartView
            ).also { headerController = it; headerBinding = current }
        }

    /**
     * Read from the view model on every access, so it is never stale.
     */
    private val currentState: HomeModel
        get() = viewModel.model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(CouponManager) {
            // Bound once per fragment instance, before any view exists; reloadContent may
            // therefore report states that renderState must store for later.
            viewModel.bind(
                model = HomeModel(
                    company = args.company,
                    category = args.category,
                    coupon = coupon,
                    notifications = notifications
                ),
                view = this@ShoppingFragment,
            )
            viewModel.reloadContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLogoClick()
        setupRecycler()
        bindNavigation()
        observeDrawerRequests()
        // Replays the state stored before this view existed, such as LOADING from the reload
        // started in onCreate.
        renderState(loadState)
        // Requested on every view creation, including after the view is recreated.
        viewModel.loadItems()
    }

    fun reload() {
        viewModel.reloadAll()
    }

    private fun bindNavigation() {
        headerState.setCategory(currentState.category)
        binding?.toolbar?.setNavigationOnClickListener {
            when {
                // At the root category the arrow navigates home; anywhere deeper it acts as back.
                isRootCategory() -> router.navigateTo(NavigationDestination.HOME)
                else -> activity?.onBackPressed()
            }
        }
    }

    private fun setupLogoClick() {
        binding?.headerLogo?.setOnClickListener {
            router.navigateTo(NavigationDestination.SHOPPING)
        }
    }

    private fun setupRecycler() {
        binding?.let { viewBinding ->
            val recycler = viewBinding.recyclerView
            recycler.layoutManager = layoutManager
            attachedRecycler = recycler
            recycler.itemAnimator = ListItemAnimator()

            recycler.addItemDecoration(BannerItemDecoration(recycler.context))

            val useFixedSize = false
            // Tells the recycler that its size may change with its content.
            recycler.setHasFixedSize(useFixedSize)

            adapter.source = (
                when {
                    // Root is checked before leaf, so a category that is both gets
                    // HOME_CATEGORY_FEATURED.
                    isRootCategory() -> NavigationDestination.HOME_CATEGORY_FEATURED
                    isLeafCategory() -> NavigationDestination.HOME_CATEGORY_CHILD
                    else -> NavigationDestination.HOME_CATEGORY_PARENT
                }
            )

            recycler.adapter = adapter
            // Listeners are added to each new recycler; the old one is dropped with its view.
            recycler.addOnScrollListener(ScrollListener())
            recycler.addOnScrollListener(scrollTracker)
            recycler.addOnScrollListener(ScrollHideListener(viewBinding.shoppingHeaderCartView))
        }
    }

    fun setUser(user: User) {
        viewModel.setUser(user)
    }

    fun setCategories(categories: List<CategoryTree>) {
        // The categories are handed to CategoriesFragment through executeOnFragment.
        executeOnFragment(CategoriesFragment::class.java) {
            withCategories(categories)
        }
    }

    fun showCart(cart: Cart) {
        executeOnFragment(CategoriesFragment::class.java) {
            showCompany(cart.company)
        }
        binding?.toolbar?.let { toolbar ->
            toolbar.menu.clear()
            // The menu is cleared first so repeated showCart calls do not stack duplicate items.
            toolbar.inflateMenu(R.menu.menu_shopping)
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_info -> binding?.drawerLayout?.openDrawer(Gravity.END)
                    R.id.menu_shoppingCart -> router.openCompany(NavigationDestination.SHOPPING)
                }
                // Every menu click is reported as consumed, including ids matched by neither
                // branch.
                true
            }
        }
        // The header and the view model both get the same cart.
        headerState.setCart(cart)
        viewModel.updateCart(cart)
    }

    fun showOrder(order: Order) {
        // As with the cart, the header and the view model both receive the order.
        headerState.updateWithOrder(order)
        viewModel.setOrder(order)
    }

    override fun showItems(type: ItemsUpdate) {
        // The recycler may be null here if no view exists when an update arrives.
        adapter.submitList(
            list = type.list,
            commitCallback = Wrapper(binding?.recyclerView),
            updateCurrentList = type.updateCurrentList
        )
    }

    override fun showNetworkError() {
        (activity as? MainActivity)?.showNetworkError()
    }

    /** The last load state rendered: one rendered before the view exists (the first load starts in onCreate) shows once it does. */
    private var loadState = ViewState2.CONTENT

    override fun renderState(state: ViewState2) {
        loadState = state
        // The scroll tracker receives every state, even when no view exists to show it.
        scrollTracker.setLoadState(state)
        when (state) {
            // Only LOADING shows the loading view; every other state shows content.
            ViewState2.LOADING -> binding?.stateLayout?.showLoading()
            else -> binding?.stateLayout?.showContent()
        }
    }

    // Closes the side drawer if it is open and reports whether it was.
    override val isAvailable: Boolean get() {
        // A null binding or drawer counts as closed, so nothing is closed and false is returned.
        val wasOpen = binding?.drawerLayout?.isDrawerOpen(Gravity.END) == true
        if (wasOpen) {
            binding?.drawerLayout?.closeDrawer(Gravity.END)
        }
        return wasOpen
    }

    override fun onDestroyView() {
        // The layout manager outlives the view, so it is released from this view's recycler.
        attachedRecycler?.layoutManager = null
        // Cleared so that the next view's recycler replaces it in setupRecycler.
        attachedRecycler = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, undoing the bind made in onCreate.
        viewModel.detachView()
    }

    private fun observeDrawerRequests() {
        // Checked on every view creation, so the drawer reopens after view recreation whenever the
        // argument is set.
        runIf(args.categoryPickerOpened) {
            binding?.drawerLayout?.openDrawer(Gravity.END)
        }
    }

    /**
     * Both checks read the category from the view model's current model, not from the arguments.
     */
    private fun isLeafCategory() = currentState.category.isLeaf

    private fun isRootCategory() = currentState.category.isRoot()
}
