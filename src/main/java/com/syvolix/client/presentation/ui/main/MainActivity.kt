/*
 * Hosts the bottom navigation and switches between the shopping, explore, user products and
 * checkout fragments on the fragment back stack, showing the chosen type and hiding the others.
 * onCreate attaches the activity to the HomePresenter and starts it with the intent payload. The
 * presenter's effects arrive through handleEvent and push user, cart, order and categories into
 * whichever fragments are present. EventBus events reload the presenter and fragment data or
 * navigate through the router, and sticky events remove themselves once handled. The loading
 * overlay shown at start stays until an order loads or a network error arrives.
 */
package com.syvolix.client.presentation.ui.main

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.UserList
import com.syvolix.client.domain.model.categoryParams
import com.syvolix.client.domain.model.hasProductsInCart
import com.syvolix.client.domain.model.launch
import com.syvolix.client.domain.model.toCategory
import com.syvolix.client.presentation.base.BaseActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import unnamed.ActivityMainBinding
import unnamed.AuthMode
import unnamed.Availability
import unnamed.CartChangedEvent
import unnamed.BeaconHelper
import unnamed.CheckoutFragment
import unnamed.CheckoutState2 as CheckoutState
import unnamed.DataChangedEvent
import unnamed.DialogFactory
import unnamed.ExitDialog
import unnamed.ExploreFragment
import unnamed.HomePresenter
import unnamed.HomePresenter.HomeEvent
import unnamed.HomePresenter.HomeView
import unnamed.InstanceEvent
import unnamed.LoadState
import unnamed.MainArgs
import unnamed.NavigationDialogs
import unnamed.NotificationHelper
import unnamed.PushEvent
import unnamed.IntegrationRegistry
import unnamed.RefreshEvent
import unnamed.ResetEvent
import unnamed.ScreenEvent
import unnamed.ShoppingFragment
import unnamed.SyncEvent
import unnamed.UserProductsFragment
import unnamed.clearBackStack
import unnamed.colorOf
import unnamed.executeOnFragment
import unnamed.getColorCompat
import unnamed.getStringResource
import unnamed.hideView
import unnamed.isMoreThanOne
import androidx.core.view.isVisible
import unnamed.runOnMainThread
import unnamed.runUnless
import unnamed.setVisible
import unnamed.showOnUiThread
import unnamed.showView
import unnamed.toListType

class MainActivity : BaseActivity(), HomeView, FragmentManager.OnBackStackChangedListener {

    /**
     * Inflated on first access, which also sets it as the content view; the first use in onCreate
     * (setupBottomNavigation) is what puts the layout on screen.
     */
    val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: HomePresenter by inject()
    /**
     * Parsed from the launch intent on first use; only its payload is read, when the presenter
     * starts.
     */
    private val args: MainArgs by lazy { MainArgs.fromIntent(intent) }

    /**
     * True only when onCreate ran without saved state; updateOrder clears it after the first
     * loaded order, so chat setup runs once per fresh creation.
     */
    private var isFirstLaunch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstLaunch = savedInstanceState == null
        // The presenter is attached before any view setup or start call, so its effects have a
        // view to reach; the state getter below reads back the state held by the presenter.
        viewModel.attachView(CheckoutState(), this)
        setupBottomNavigation()
        setupCartClickListener()
        registerBackStackListener()
        // Set before start so the overlay covers the screen until OrderLoaded or showNetworkError
        // replaces it.
        setViewState(LoadState.LOADING)
        viewModel.start(args.payload)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads the presenter and the data of every open tab
        // fragment.
        subscribeToFragments()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to every fragment the manager holds, whichever one made the request.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    // The top fragment may consume back first; otherwise step back within the shopping or user products stack.
    override fun onBackPressed() {
        // Branches are tried in order and the first match wins; the two stack branches need both a
        // visible fragment of that type and more than one of that type in the manager.
        when {
            tryHandleBackInFragment() -> return
            supportFragmentManager.fragments.filterIsInstance<ShoppingFragment>()
                .any { it.isVisible } and supportFragmentManager.fragments.count { it is ShoppingFragment }.isMoreThanOne() -> {
                // With two ShoppingFragments stacked, for a root category and a subcategory, the
                // top entry is popped at once so the loop below sees the remaining stack.
                supportFragmentManager.popBackStackImmediate()
                // Walks entries from top to bottom, showing each added ShoppingFragment (and
                // syncing its nav item and data) and hiding every other added fragment; an entry
                // whose tag finds no fragment ends the whole method there.
                for (index in supportFragmentManager.backStackEntryCount - 1 downTo 0) {
                    val tag = supportFragmentManager.getBackStackEntryAt(index).name
                    val frag = supportFragmentManager.findFragmentByTag(tag) ?: return
                    if (frag is ShoppingFragment) {
                        if (frag.isAdded) {
                            supportFragmentManager.beginTransaction().show(frag).commit()
                            selectNavItemFor(frag)
                        }
                    } else if (frag.isAdded) {
                        supportFragmentManager.beginTransaction().hide(frag).commit()
                    }
                }
            }
            supportFragmentManager.fragments.filterIsInstance<UserProductsFragment>()
                .any { it.isVisible } and supportFragmentManager.fragments.count { it is UserProductsFragment }.isMoreThanOne() -> {
                // Same pop and walk as the shopping branch, applied to UserProductsFragment
                // instances.
                supportFragmentManager.popBackStackImmediate()
                for (index in supportFragmentManager.backStackEntryCount - 1 downTo 0) {
                    val tag = supportFragmentManager.getBackStackEntryAt(index).name
                    val frag = supportFragmentManager.findFragmentByTag(tag) ?: return
                    if (frag is UserProductsFragment) {
                        if (frag.isAdded) {
                            supportFragmentManager.beginTransaction().show(frag).commit()
                            selectNavItemFor(frag)
                        }
                    } else if (frag.isAdded) {
                        supportFragmentManager.beginTransaction().hide(frag).commit()
                    }
                }
            }
            // A hidden ShoppingFragment means another tab is in front, so back returns to
            // shopping.
            supportFragmentManager.fragments.filterIsInstance<ShoppingFragment>().any { it.isHidden } -> {
                val currentFrag = supportFragmentManager.fragments.lastOrNull() as? ShoppingFragment
                // The top entry is popped only when the last fragment is neither shopping nor user
                // products, e.g. a checkout opened over a shopping stack.
                if (currentFrag == null && supportFragmentManager.fragments.lastOrNull() as? UserProductsFragment == null) {
                    supportFragmentManager.popBackStackImmediate()
                }
                for (index in supportFragmentManager.backStackEntryCount - 1 downTo 0) {
                    val tag = supportFragmentManager.getBackStackEntryAt(index).name
                    val frag = supportFragmentManager.findFragmentByTag(tag) ?: return
                    if (frag is ShoppingFragment) {
                        if (frag.isAdded) {
                            supportFragmentManager.beginTransaction().show(frag).commit()
                            selectNavItemFor(frag)
                        }
                    } else if (frag.isAdded) {
                        supportFragmentManager.beginTransaction().hide(frag).commit()
                    }
                }
            }
            else -> showOnUiThread(ExitDialog.create(this), this)
        }
    }

    /**
     * After any stack change, the fragment of the top entry is shown and its nav item and data
     * synced; an empty stack changes nothing.
     */
    override fun onBackStackChanged() {
        val count = supportFragmentManager.backStackEntryCount
        if (count == 0) return
        val name = supportFragmentManager.getBackStackEntryAt(count - 1).name
        supportFragmentManager.findFragmentByTag(name)?.let {
            supportFragmentManager.beginTransaction().show(it).commit()
            selectNavItemFor(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PushEvent) = handleEffect(HomeEvent.PushDataReceived(event.data))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent) = subscribeToFragments()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncEvent) = subscribeToFragments()

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScreenEvent) {
        // Sticky, so an event posted before this subscriber was ready is still delivered. The
        // event's category is looked up in the loaded tree by both id and type so the full loaded
        // Category is used; if none matches, the event's own category is opened.
        val category = state.categories
            .flatMap { it.getAllCategories() }
            .find { it.id == event.category.id && it.type == event.category.type }
            ?.toCategory() ?: event.category
        // List destinations open a list of the matching type; every other destination, HOME
        // included, opens the category.
        when (event.destination) {
            AuthMode.USER_PRODUCTS,
            AuthMode.YOUR_PRODUCTS,
            AuthMode.FAVORITES,
            AuthMode.LISTS -> router.openListOf(event.destination.toListType(), category)
            else -> router.openCategory(category, false)
        }
        // Removing the sticky event stops it from being delivered again on a later subscription.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InstanceEvent) = router.openCategory(Category.createRootCategory(), true)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataChangedEvent) = subscribeToFragments()

    /** A product card changed the cart: the order and cart load again, so the feed's cards read it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CartChangedEvent) = subscribeToFragments()

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResetEvent) {
        // The listener is removed while the stack is cleared so onBackStackChanged doesn't show
        // and reload a fragment for each popped entry; it is added back before the root category
        // opens.
        setViewState(LoadState.LOADING)
        unregisterBackStackListener()
        clearBackStack()
        registerBackStackListener()
        viewModel.refresh()
        router.openCategory(Category.createRootCategory(), false)
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Read from the presenter on each access, never cached here.
     */
    val state: CheckoutState get() = viewModel.state

    override fun showNetworkError() {
        // A valid order keeps its content visible under the snackbar; otherwise the error view
        // replaces the loading overlay. The snackbar stays until dismissed or retried.
        setViewState(if (state.order.isValid) LoadState.CONTENT else LoadState.ERROR)
        // Anchored above the cart button when it is visible, else above the bottom bar, so the
        // snackbar doesn't cover them.
        val snackbar = Snackbar.make(
            binding.coordinatorLayout,
            getStringResource(R.string.cannot_connect_to_the_server_please_try_again),
            BaseTransientBottomBar.LENGTH_INDEFINITE
        ).setAnchorView(if (binding.actionCart.isVisible) binding.actionCart else binding.bottomBarView)
        snackbar.setAction(getStringResource(R.string.retry)) { onRetry() }
        snackbar.show()
    }

    override fun showMessageRes(messageResId: Int) {
        message(getStringResource(messageResId))
    }

    override fun message(message: String) {
        // Display is wrapped in runOnMainThread, since the snackbar must be built and shown on the
        // UI thread.
        runOnMainThread {
            Snackbar.make(binding.coordinatorLayout, message, BaseTransientBottomBar.LENGTH_LONG)
                .setAnchorView(if (binding.actionCart.isVisible) binding.actionCart else binding.bottomBarView)
                .show()
        }
    }

    override fun handleEvent(type: Any) {
        // The cast throws ClassCastException for any value that isn't a HomeEvent.
        handleEffect(type as HomeEvent)
    }

    private fun handleEffect(type: HomeEvent) {
        // Each effect goes to the fragments that use it through executeOnFragment.
        when (type) {
            is HomeEvent.PushDataReceived -> {
                NotificationHelper.cancelAllNotifications(this)
                // The title falls back to the generic notification string and the body to empty
                // text when the push data lacks those keys.
                val title = type.data["content_title"] as String? ?: getStringResource(R.string.notification)
                val body = type.data["content_text"] as String? ?: ""
                showOnUiThread(DialogFactory.create(this, title, body), this)
            }
            HomeEvent.ShowGdpr ->
                showOnUiThread(NavigationDialogs.create(this, router), this)
            is HomeEvent.UserLoaded -> {
                // The user reaches shopping, checkout and the integration registry.
                executeOnFragment(ShoppingFragment::class.java) { setUser(type.user) }
                executeOnFragment(CheckoutFragment::class.java) { setUser(type.user) }
                IntegrationRegistry.onUserLoaded(type.user)
            }
            is HomeEvent.CartLoaded -> {
                // The cart updates the floating cart button first, then the three fragments that
                // render it.
                updateCart(type.cart)
                executeOnFragment(ShoppingFragment::class.java) { showCart(type.cart) }
                executeOnFragment(ExploreFragment::class.java) { renderCart(type.cart) }
                executeOnFragment(UserProductsFragment::class.java) { showCart(type.cart) }
            }
            is HomeEvent.OrderLoaded -> {
                updateOrder(type.order)
                executeOnFragment(ShoppingFragment::class.java) { showOrder(type.order) }
                executeOnFragment(CheckoutFragment::class.java) { setOrder(type.order) }
                // A loaded order is what ends the LOADING state set in onCreate, onRetry and
                // ResetEvent.
                setViewState(LoadState.CONTENT)
            }
            is HomeEvent.CategoriesLoaded ->
                executeOnFragment(ShoppingFragment::class.java) { setCategories(type.categories) }
            is HomeEvent.ActionLoaded ->
                type.action.launch(state.user, router) {
                    // When the action's screen params are valid and it changes category, a sticky
                    // ScreenEvent is posted. The triple's first value becomes the id through
                    // toInt, which throws on non-numeric text; the second is the type and the
                    // third the leaf flag. Its HOME destination routes it to openCategory in
                    // onEvent(ScreenEvent).
                    if (type.action.isScreenParamsValid() and type.action.screen.isCategoryChange) {
                        val params = type.action.categoryParams
                        EventBus.getDefault().postSticky(
                            ScreenEvent(
                                category = Category(
                                    id = params.first.toInt(),
                                    isLeaf = params.third,
                                    _type = params.second
                                ),
                                destination = AuthMode.HOME
                            )
                        )
                    }
                }
            is HomeEvent.LiveCartsCount -> {
                // The badge on the cart item shows the live cart count, in the promo color.
                binding.bottomBarView.getOrCreateBadge(R.id.cart).apply {
                    verticalOffset = 16
                    number = type.numLiveCarts
                    backgroundColor = this@MainActivity.getColorCompat(R.color.colorActionPromo)
                }
            }
        }
    }

    /**
     * Maps each load state onto the state view and overlay; any other state leaves both as they
     * are.
     */
    private fun setViewState(state: LoadState) = with(binding) {
        when (state) {
            LoadState.LOADING -> {
                loadingStateView.showLoading()
                loadingView.showView()
            }
            LoadState.ERROR -> {
                loadingStateView.showError()
                loadingView.hideView()
            }
            LoadState.CONTENT, LoadState.EMPTY -> {
                loadingStateView.showContent()
                loadingView.hideView()
            }
            else -> Unit
        }
    }

    private fun tryHandleBackInFragment(): Boolean {
        // Only a last fragment (in the manager's list) that implements Availability and reports
        // isAvailable consumes back; any other fragment yields false.
        return (supportFragmentManager.fragments.lastOrNull() as? Availability)
            ?.isAvailable ?: false
    }

    private fun onRetry() {
        // The overlay returns to LOADING before the presenter retries, so the next OrderLoaded or
        // network error resolves it again.
        setViewState(LoadState.LOADING)
        viewModel.retry()
    }

    private fun updateCart(cart: Cart) = with(binding.actionCart) {
        backgroundTintList = ColorStateList.valueOf(colorOf(R.color.colorActionCart))
        // The icon depends on whether the cart is magic. The explanation screen opens each time a
        // magic cart loads while the settings flag is still unset.
        setImageResource(if (cart.isMagic) R.drawable.ic_magic else R.drawable.ic_add_shopping_cart)
        showView()
        if (cart.isMagic and !settings.magicCartExplanationShown) router.openCartMagic()
    }

    private fun updateOrder(order: Order) {
        // On a fresh creation only, the beacon helper logs out and sets up chat with the order
        // total before the flag is cleared.
        if (isFirstLaunch) {
            BeaconHelper.apply {
                logout()
                setupChat(order.totalPrice)
            }
            isFirstLaunch = false
        }
        binding.cartCount.apply {
            // The count shows numProductsInCarts and is visible only when the order has products
            // in a cart.
            text = order.numProductsInCarts.toString()
            setVisible(order.hasProductsInCart())
        }
    }

    private fun setupBottomNavigation() = with(binding.bottomBarView) {
        itemTextColor = ContextCompat.getColorStateList(context, R.color.selectedItemState)
        // A null tint keeps the menu icons' own colors.
        itemIconTintList = null
        inflateMenu(R.menu.navigation)
        // The listener is set before selectedItemId, so selecting view_menu at startup runs
        // onBottomNavItemSelected; with an empty stack no fragment is found and the root category
        // opens.
        setOnNavigationItemSelectedListener { onBottomNavItemSelected(it) }
        selectedItemId = R.id.view_menu
    }

    private fun subscribeToFragments() {
        // Reloads the presenter, then the checkout, explore and user products fragments if
        // present.
        viewModel.subscribe()
        executeOnFragment(CheckoutFragment::class.java) { refresh() }
        executeOnFragment(ExploreFragment::class.java) { refreshExplore() }
        executeOnFragment(UserProductsFragment::class.java) { reloadData() }
    }

    /**
     * Checks the tab for the fragment's type and pushes the presenter's current state into it
     * before it reloads; types not listed are ignored.
     */
    private fun selectNavItemFor(fragment: Fragment) {
        when (fragment) {
            is ShoppingFragment -> {
                // The item is checked directly on the menu rather than through selectedItemId.
                checkMenuItem(R.id.view_menu)
                fragment.apply {
                    setUser(state.user)
                    showCart(state.cart)
                    showOrder(state.order)
                    setCategories(state.categories)
                    reload()
                }
            }
            is ExploreFragment -> {
                checkMenuItem(R.id.explore)
                fragment.apply {
                    renderCart(state.cart)
                    refreshExplore()
                }
            }
            is UserProductsFragment -> {
                checkMenuItem(R.id.your_products)
                fragment.apply {
                    showCart(state.cart)
                    reloadData()
                }
            }
            is CheckoutFragment -> {
                checkMenuItem(R.id.cart)
                fragment.apply {
                    setOrder(state.order)
                    setUser(state.user)
                    refresh()
                }
            }
        }
    }

    private fun unregisterBackStackListener() {
        supportFragmentManager.removeOnBackStackChangedListener(this)
    }

    private fun registerBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    private fun setupCartClickListener() {
        binding.actionCart.setOnClickListener { router.openCart() }
    }

    private fun checkMenuItem(@IdRes id: Int) {
        // An id missing from the menu is ignored.
        binding.bottomBarView.menu.findItem(id)?.isChecked = true
    }

    /**
     * Each tab walks the stack from top to bottom, shows every added fragment of its type and
     * hides every other added fragment, stopping at an entry whose tag finds nothing. If no
     * fragment of that type was shown, the router opens a new one. Example: stack [Shopping,
     * Checkout] and explore tapped: both are hidden, none matches, and openExplore runs.
     */
    private fun onBottomNavItemSelected(menuItem: MenuItem): Boolean {
        var handledByFragment = false
        when (menuItem.itemId) {
            R.id.view_menu -> {
                for (index in supportFragmentManager.backStackEntryCount - 1 downTo 0) {
                    val tag = supportFragmentManager.getBackStackEntryAt(index).name
                    val frag = supportFragmentManager.findFragmentByTag(tag) ?: break
                    if (frag is ShoppingFragment) {
                        if (frag.isAdded) {
                            supportFragmentManager.beginTransaction().show(frag).commit()
                            selectNavItemFor(frag)
                            handledByFragment = true
                        }
                    } else if (frag.isAdded) {
                        supportFragmentManager.beginTransaction().hide(frag).commit()
                    }
                }
                handledByFragment.runUnless { router.openCategory(Category.createRootCategory(), false) }
            }
            R.id.explore -> {
                for (index in supportFragmentManager.backStackEntryCount - 1 downTo 0) {
                    val tag = supportFragmentManager.getBackStackEntryAt(index).name
                    val frag = supportFragmentManager.findFragmentByTag(tag) ?: break
                    if (frag is ExploreFragment) {
                        if (frag.isAdded) {
                            supportFragmentManager.beginTransaction().show(frag).commit()
                            selectNavItemFor(frag)
                            handledByFragment = true
                        }
                    } else if (frag.isAdded) {
                        supportFragmentManager.beginTransaction().hide(frag).commit()
                    }
                }
                handledByFragment.runUnless { router.openExplore() }
            }
            R.id.your_products -> {
                for (index in supportFragmentManager.backStackEntryCount - 1 downTo 0) {
                    val tag = supportFragmentManager.getBackStackEntryAt(index).name
                    val frag = supportFragmentManager.findFragmentByTag(tag) ?: break
                    if (frag is UserProductsFragment) {
                        if (frag.isAdded) {
                            supportFragmentManager.beginTransaction().show(frag).commit()
                            selectNavItemFor(frag)
                            handledByFragment = true
                        }
                    } else if (frag.isAdded) {
                        supportFragmentManager.beginTransaction().hide(frag).commit()
                    }
                }
                handledByFragment.runUnless {
                    // A missing user products fragment opens the default list at the root
                    // category.
                    router.openListOf(UserList.ListType.DEFAULT, Category.createRootCategory())
                }
            }
            R.id.cart -> {
                for (index in supportFragmentManager.backStackEntryCount - 1 downTo 0) {
                    val tag = supportFragmentManager.getBackStackEntryAt(index).name
                    val frag = supportFragmentManager.findFragmentByTag(tag) ?: break
                    if (frag is CheckoutFragment) {
                        if (frag.isAdded) {
                            supportFragmentManager.beginTransaction().show(frag).commit()
                            selectNavItemFor(frag)
                            handledByFragment = true
                        }
                    } else if (frag.isAdded) {
                        supportFragmentManager.beginTransaction().hide(frag).commit()
                    }
                }
                handledByFragment.runUnless { router.openCheckout() }
            }
        }
        // Always true, so the tapped item becomes selected even when the router opened a new
        // fragment.
        return true
    }
}
