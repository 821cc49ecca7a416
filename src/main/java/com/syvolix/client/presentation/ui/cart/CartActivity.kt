/*
 * Shows the user's carts as a list with a checkout button, acting as the view for
 * OrderCartPresenter. onCreate binds the presenter to a fresh OrderDraft and sets up the views,
 * and onResume and several EventBus events call refresh. The presenter then calls back through
 * setItems for list rows and the title, renderState for the checkout button and free-delivery
 * banner, and send for one-shot events such as menus, summaries and dialogs. cartState reads the
 * presenter's model on each access, so the listener callbacks and dialogs act on whatever the
 * presenter holds at that moment.
 */
package com.syvolix.client.presentation.ui.cart

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.view.menu.MenuBuilder
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.CartMinDeliveryInfo
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.CategoryType
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.getCartByCompanyId
import com.syvolix.client.domain.model.getCartByProductUuid
import com.syvolix.client.domain.model.hasFreeDelivery
import com.syvolix.client.domain.model.hasLastCart
import com.syvolix.client.domain.model.hasMagicCart
import com.syvolix.client.domain.model.hasProductsInCart
import com.syvolix.client.domain.model.toItem
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import unnamed.ActivityCartBinding
import unnamed.AlertDialogs
import unnamed.CartAdapter
import unnamed.CartConfirmDialogs
import unnamed.CartDialogs
import unnamed.CartItemAnimator
import unnamed.CartListItem
import unnamed.CartRefreshEvent
import unnamed.CartChangedEvent
import unnamed.CloseCartEvent
import unnamed.ProductChangedEvent
import unnamed.ProductCartListener
import unnamed.ProductInCartListener
import unnamed.ProductOptionsSheet
import unnamed.ClearCartDialogs
import unnamed.ConfirmDialog
import unnamed.LoadState
import unnamed.MinDeliveryDialog
import unnamed.NavigationDestination.CART
import unnamed.NoteDialogs
import unnamed.OrderCartPresenter
import unnamed.OrderDraft
import unnamed.ScreenEvent
import unnamed.asActivity
import unnamed.asContext
import unnamed.getQuantityStringWithArgs
import unnamed.getStringResource
import unnamed.getStringWithArgs
import unnamed.hide
import unnamed.isSingle
import unnamed.isZero
import unnamed.joinCompanyNames
import unnamed.orFalse
import unnamed.orTrue
import unnamed.setVisible
import unnamed.show
import unnamed.showOnUiThread
import unnamed.showToastMessage
import unnamed.titleText

/**
 * The presenter drives this screen through send, setItems, renderState and retryConnection.
 */
class CartActivity : BaseActivity(), OrderCartPresenter.View {
    /**
     * Built lazily, on first access in setupList. Its listener turns row actions into router
     * calls, dialogs or presenter requests.
     */
    private val adapter: CartAdapter by lazy {
        CartAdapter(listener = object : ProductCartListener {

            override fun onCheckoutRequested() {
                router.openAppSettings()
            }

            override fun onSuggestionAccepted() {
                // Nothing happens unless the cart for settings.marketId is valid and the
                // suggestions include a last cart. That cart is passed as oldCart, and the last
                // cart uuid as the suggestion.
                cartState.order.getCartByCompanyId(
                    settings.marketId
                ).takeIf { it.isValid }
                    ?.takeIf { cartState.suggestionsInfo.hasLastCart() }
                    ?.also { newCart ->
                        router.showReorderDialog(
                            currentCart = newCart, historyCart = Cart(
                                uuid = cartState.suggestionsInfo.lastCartUuid
                            )
                        )
                    }
            }

            override fun onItemAdded(item: Item) {
                // Acts only on the cart whose company id is settings.marketId, and only if that
                // cart is valid. Otherwise nothing is shown.
                cartState.order.getCartByCompanyId(
                    settings.marketId
                ).takeIf { it.isValid }
                    ?.also { cart ->
                        router.showItemInCart(cart, item, CART)
                    }
            }

            override fun onItemSelected(item: Item) {
            }

            override fun onProductChosen(productInCart: ProductInCart) {
                // Finds the cart that holds this product by its uuid, then passes that cart's
                // company on. addProductFromCompany then opens the item screen for that company's
                // cart.
                addProductFromCompany(
                    productInCart,
                    cartState.order.getCartByProductUuid(productInCart.uuid).company
                )
            }

            override fun onProductNoteRequested(productInCart: ProductInCart) {
                // The sheet's callbacks receive the product back, so each action works on the
                // entry the sheet reports, not a captured copy.
                ProductOptionsSheet(
                        asActivity(), productInCart, object : ProductInCartListener {

                            override fun onAdd(productInCart: ProductInCart) {
                                cartState.order.getCartByProductUuid(productInCart.uuid).company.also {
                                    addProductFromCompany(
                                        productInCart,
                                        it
                                    )
                                }
                            }

                            override fun onRemove(productInCart: ProductInCart) {
                                // Removal is handed to the presenter; this view does not change
                                // the list itself.
                                presenter.requestDeleteProduct(productInCart)
                            }

                            override fun onUpdate(productInCart: ProductInCart) {
                                // isInCart = true and previousNote are passed so the dialog edits
                                // the existing entry's note.
                                NoteDialogs.buildNoteDialog(
                                    context = asActivity(),
                                    product = productInCart.product,
                                    note = productInCart.note,
                                    previousNote = productInCart.previousNote,
                                    isInCart = true
                                ) {
                                    // The edited note is saved by adding the same product again
                                    // through the presenter, with the new note.
                                    presenter.addProduct(product = it.product, note = it.note)
                                }.showOnUiThread(asActivity())
                            }
                        }).showOnUiThread(asActivity())
            }

            override fun onCartRefresh() {
                router.refreshCart()
            }

            override fun onCartOpened() {
                router.setCartOpened(false)
            }

            override fun onCashbackClicked(cartCashback: Cart.CartCashback) {
                // Posted as sticky, so a subscriber with sticky = true that starts listening later
                // still receives this cashback category, which is a leaf with destination CART.
                EventBus.getDefault().postSticky(
                        ScreenEvent(
                            category = Category(
                                id = cartCashback.id,
                                isLeaf = true,
                                _type = CategoryType.CASHBACK
                            ), destination = CART
                        )
                    )
                // Closes the cart right after posting, leaving the cashback screen to whoever
                // handles the event.
                finish()
            }

        })
    }

    /**
     * Not cached: every read returns presenter.model, so the view never holds a stale snapshot of
     * the order.
     */
    private val cartState: OrderDraft
        get() = presenter.model

    /**
     * Koin's inject resolves lazily, on first use of presenter, which is the bind call in
     * onCreate.
     */
    private val presenter: OrderCartPresenter by inject()

    /**
     * The first access inflates the layout and calls setContentView, so the content view is set as
     * a side effect of the first binding use in onCreate. NONE is used because the binding is only
     * touched from UI callbacks.
     */
    private val binding: ActivityCartBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCartBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per creation, before onResume's refresh, and always starts from an empty
        // OrderDraft.
        presenter.bind(OrderDraft(), this)

        // setupToolbar makes the first binding access, which inflates the layout before the list
        // and button are configured.
        setupToolbar()
        setupList()
        setupCheckoutButton()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes on every resume, so changes made on screens opened from the cart appear when
        // the user returns.
        presenter.refresh()
    }

    override fun send(event: OrderCartPresenter.CartViewEvent): Unit? {
        return handleEffect(event)
    }

    override fun setItems(model: OrderCartPresenter.ListUpdate) {
        // model.updateCurrentList decides whether this update runs item animations.
        adapter.update(model.list, model.updateCurrentList)
        // The title is recomputed from the same update's list, right after the adapter receives
        // it.
        model.updateTitle()
    }

    override fun retryConnection() {
        presenter.refresh()
    }

    /**
     * CONTENT sets up and may show the free-delivery banner with an idle button. LOADING shows a
     * progress button and leaves the banner as it was. Any other state hides both.
     */
    override fun renderState(state: LoadState): Unit = with(binding) {
        when (state) {
            LoadState.CONTENT -> {
                freeDeliveryView.setup(cartState.order)

                // Both sides of the infix `and` are evaluated. The banner needs free delivery and
                // products in the cart, and no magic cart on the next line. For example, true,
                // true and a magic cart present leaves it hidden.
                val freeDelivery = cartState.order.hasFreeDelivery() and cartState.order.hasProductsInCart()

                freeDeliveryView.setVisible(freeDelivery and !cartState.order.hasMagicCart())
                actionCheckout.apply {
                    showIdleState()
                    show()
                }
            }

            LoadState.LOADING -> actionCheckout.apply {
                showProgressState()
                show()
            }

            else -> {
                freeDeliveryView.hide()
                actionCheckout.hide()
            }
        }
    }

    private fun setupCheckoutButton() {
        binding.actionCheckout.setOnActionClickListener {
            // The button does not navigate by itself; the presenter decides what happens next.
            presenter.checkCartState()
        }
    }

    private fun setupList() {
        binding.recyclerView.apply {
            layoutManager = VerticalLayoutManager(context)
            itemAnimator = CartItemAnimator()
            // False, because the list's item count changes with every update.
            setHasFixedSize(false)
            adapter = this@CartActivity.adapter
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // Menu clicks only occur once handleEffect has inflated a menu. The delete item asks
            // for confirmation before presenter.requestSkipCart runs.
            title = titleText(R.string.cart_title)
            setNavigationOnClickListener { finish() }
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_cart -> router.navigateTo(CART)
                    R.id.menu_delete_cart -> ClearCartDialogs.createDialog(asActivity()) {
                        presenter.requestSkipCart()
                    }.showOnUiThread(asActivity())
                }
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * SuppressLint covers MenuBuilder, a restricted AppCompat class. The cast assumes the
     * toolbar's menu is a MenuBuilder.
     */
    @SuppressLint("RestrictedApi")
    private fun handleEffect(error: OrderCartPresenter.CartViewEvent) {
        // For ConfirmRemoveProduct, the callback runs only on confirmation. If
        // CartConfirmDialogs.create returns null, it runs at once with no dialog. ConfirmClearCart
        // hands the cart and callback to CartDialogs unchanged.
        when (error) {
            OrderCartPresenter.CartViewEvent.ShowActiveCart -> {
                binding.toolbar.apply {
                    // The menu is cleared before inflating, so repeated events replace the menu
                    // instead of adding items. The same happens for the no-active-cart branch.
                    menu.clear()
                    inflateMenu(R.menu.menu_cart)
                    (menu as MenuBuilder).setOptionalIconsVisible(true)
                }

                binding.actionCheckout.setText(R.string.cart_checkout)
            }

            OrderCartPresenter.CartViewEvent.ShowNoActiveCart -> {
                binding.toolbar.apply {
                    menu.clear()
                    inflateMenu(R.menu.menu_order)
                    (menu as MenuBuilder).setOptionalIconsVisible(true)
                }

                binding.actionCheckout.setText(R.string.order_title)
            }

            is OrderCartPresenter.CartViewEvent.ShowCartSummary -> {
                binding.actionCheckout.apply {
                    // Count and price come straight from the event; the button shows them with no
                    // further computation here.
                    setProductsCount(error.productsCount)
                    setProductsPrice(error.productsPrice)
                }
            }

            is OrderCartPresenter.CartViewEvent.ShowMinDeliveryInfo -> {
                showMinDeliveryInfo(error.minDeliveryCartInfos)
            }

            is OrderCartPresenter.CartViewEvent.ConfirmClearCart ->
                CartDialogs.createCartDialog(this, error.cart, error.callback).showOnUiThread(this)

            is OrderCartPresenter.CartViewEvent.ConfirmRemoveProduct -> CartConfirmDialogs.create(
                this, error.product.name
            ) { confirmed ->
                if (confirmed) error.callback()
            }?.showOnUiThread(this) ?: error.callback()

            is OrderCartPresenter.CartViewEvent.ShowMessage -> ConfirmDialog.createDialog(
                this, error.message
            ) {
                // Confirming a ShowMessage dialog navigates to CART.
                router.navigateTo(CART)
            }.showOnUiThread(this)
        }
    }

    /**
     * The checks run in order, so the first match wins. One entry: single dialog. Current cart
     * allowed and some other blocked: mixed dialog. Current cart blocked or missing and some other
     * allowed: blocked dialog. Then all blocked. For example, two entries that are both blocked
     * fail the first three checks and reach the multiple-carts dialog. An empty list also reaches
     * it, because all() is true on empty, and that dialog then falls back to a toast.
     */
    private fun showMinDeliveryInfo(minDeliveryCartInfos: List<CartMinDeliveryInfo>) = when {
        minDeliveryCartInfos.size.isSingle() -> showSingleBlockedCartDialog(minDeliveryCartInfos)
        minDeliveryCartInfos.isOnlyCurrentCartAllowed() -> showMixedDeliveryDialog(
            minDeliveryCartInfos
        )
        minDeliveryCartInfos.isOnlyCurrentCartBlocked() -> showBlockedCartDialog(
            minDeliveryCartInfos
        )
        minDeliveryCartInfos.isAllDeliveryBlocked() -> showMultipleBlockedCartsDialog(
            minDeliveryCartInfos
        )
        else -> showBlockedCartDialog(minDeliveryCartInfos)
    }

    /**
     * The current cart is the entry whose company id equals settings.marketId. With no such entry
     * this is false.
     */
    private fun List<CartMinDeliveryInfo>.isOnlyCurrentCartAllowed() =
        find { it.cart.company.id == settings.marketId }?.isDeliveryAllowed.orFalse()
                && any { !it.isDeliveryAllowed }

    /**
     * With no entry matching settings.marketId, orTrue counts the current cart as blocked, so
     * this reduces to "some other cart is allowed".
     */
    private fun List<CartMinDeliveryInfo>.isOnlyCurrentCartBlocked() =
        find { it.cart.company.id == settings.marketId }?.let { !it.isDeliveryAllowed }.orTrue()
                && any { it.isDeliveryAllowed }

    /**
     * True for an empty list, which sends an empty list to showMultipleBlockedCartsDialog.
     */
    private fun List<CartMinDeliveryInfo>.isAllDeliveryBlocked() = all { !it.isDeliveryAllowed }

    private fun showMultipleBlockedCartsDialog(minDeliveryCartInfos: List<CartMinDeliveryInfo>) {
        // Every blocked company name goes into the message, but the title's minDelivery comes only
        // from the first blocked entry.
        val blockedCarts =
            minDeliveryCartInfos.filter { !it.isDeliveryAllowed }
        minDeliveryCartInfos.firstOrNull { !it.isDeliveryAllowed }?.run {
            val title = getStringWithArgs(R.string.cart_free_delivery_need_more, minDelivery.formatted())
            val text = getStringWithArgs(
                    R.string.cart_free_delivery_need_more_description,
                    blockedCarts.map { it.cart.company }.joinCompanyNames(asContext())
                )
            AlertDialogs.create(asActivity(), title, text, R.string.cart_restaurant_cancel).showOnUiThread(asActivity())
        } ?: showToastMessage(R.string.product_added__failure)
    }

    /**
     * Returns null and shows nothing when the company's cart is not valid. Otherwise the item
     * keeps productInCart, so the item screen receives the existing cart entry.
     */
    private fun addProductFromCompany(
        productInCart: ProductInCart,
        company: Company
    ): Unit? {
        val cart = cartState.order.getCartByCompanyId(company.id).takeIf { it.isValid }

        return cart?.let {
            router.showItemInCart(
                cart = it,
                item = productInCart.product.toItem().copy(
                    productInCart = productInCart
                ),
                source = CART
            )
        }
    }

    /**
     * Uses the first entry whether or not its delivery is allowed. The message fills in that
     * entry's difference and company name with String.format.
     */
    private fun showSingleBlockedCartDialog(minDeliveryCartInfos: List<CartMinDeliveryInfo>) {
        minDeliveryCartInfos.firstOrNull()?.run {
            AlertDialogs.create(
                activity = asActivity(),
                title = getStringWithArgs(
                    R.string.cart_free_delivery_need_more,
                    minDelivery.formatted()
                ),
                message = String.format(
                    getStringResource(R.string.cart_free_delivery_need_more_one_on_one),
                    difference.formatted(),
                    cart.company.name
                ),
                positiveButton = R.string.cart_restaurant_cancel
            ).showOnUiThread(asActivity())
        } ?: showToastMessage(R.string.product_added__failure)
    }

    /**
     * Picks the first entry whose delivery is not allowed. If no such entry exists, as when all
     * are allowed, only the toast is shown.
     */
    private fun showBlockedCartDialog(minDeliveryCartInfos: List<CartMinDeliveryInfo>) {
        minDeliveryCartInfos.firstOrNull { !it.isDeliveryAllowed }?.run {
            AlertDialogs.create(
                asActivity(),
                getStringWithArgs(R.string.cart_free_delivery_need_more, minDelivery.formatted()),
                getStringWithArgs(
                    R.string.cart_delivery_up_to_you,
                    difference.formatted(),
                    cart.company.name
                ),
                R.string.cart_restaurant_cancel
            ).showOnUiThread(asActivity())
        } ?: showToastMessage(R.string.product_added__failure)
    }

    /**
     * The dialog splits entries into allowed and not allowed. Confirming asks the presenter to
     * clear only the not-allowed carts, recomputed from the same list when the callback runs.
     */
    private fun showMixedDeliveryDialog(minDeliveryCartInfos: List<CartMinDeliveryInfo>) {
        MinDeliveryDialog.createDialog(
            context = asActivity(),
            allowed = minDeliveryCartInfos.filter { it.isDeliveryAllowed },
            notAllowed = minDeliveryCartInfos.filter { !it.isDeliveryAllowed }) {
            presenter.clearCarts(minDeliveryCartInfos.filter { !it.isDeliveryAllowed }.map { it.cart })
        }.showOnUiThread(asActivity())
    }

    /**
     * Counts header rows whose min-delivery info has products. A count of zero is passed to the
     * plural lookup as 1, while the text argument still reads "0". For example, 0 headers gives
     * quantity 1 and text "0", and 3 headers gives quantity 3 and text "3".
     */
    private fun OrderCartPresenter.ListUpdate.updateTitle() {
        binding.toolbar.title =
            getQuantityStringWithArgs(
                R.plurals.cart_number,
                list
                    .filterIsInstance<CartListItem.HeaderCartItem>()
                    .count { it.cartMinDeliveryInfo.hasProducts() }
                    .let { if (it.isZero()) 1 else it },
                list
                    .filterIsInstance<CartListItem.HeaderCartItem>()
                    .count { it.cartMinDeliveryInfo.hasProducts() }
                    .toString()
            )
    }

    /**
     * Bus events are handled on the main thread. Refresh, cart-change and product-change events
     * all make the presenter reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CartRefreshEvent) = presenter.refresh()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseCartEvent) {
        // A CloseCartEvent closes this screen from elsewhere in the app.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CartChangedEvent) {
        presenter.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProductChangedEvent) = presenter.refresh()

    /**
     * Sticky, so a ScreenEvent posted earlier, such as the one from onCashbackClicked, is also
     * delivered when the subscription starts. It marks the cart as not visible.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScreenEvent) {
        router.setCartVisible(isVisible = false)
    }

    /**
     * Enables retry; retryConnection responds by asking the presenter to refresh.
     */
    override fun isRetryEnabled(): Boolean = true
}
