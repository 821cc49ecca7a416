/*
 * Shows one past order: the cart id from the intent and whether notifications are allowed go to a
 * presenter, and this activity acts as that presenter's view. It draws what comes back: item lists
 * go into the recycler adapter, load states go to a progress bar in the toolbar, and cart events
 * set the toolbar title or open dialogs. Taps in the list reach the inner listener, which opens
 * screens or calls back into the presenter. The presenter is attached in onCreate and started in
 * onStart, and status polling runs only between onResume and onPause.
 */
package com.syvolix.client.presentation.ui.history.detail

import android.os.Bundle
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.Incident
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.hasIncidents
import com.syvolix.client.domain.model.hasUserShareText
import com.syvolix.client.domain.model.toItem
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.FullRowVerticalLinearLayoutManager
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityHistoryDetailBinding
import unnamed.AnalyticsEvent
import unnamed.CancelNotAllowedDialog
import unnamed.CancelReasonsDialog
import unnamed.CartCallback
import unnamed.CartItemsAdapter
import unnamed.CartPresenter3
import unnamed.CartModel
import unnamed.DateFormatHelper
import unnamed.HistoryDetailArguments
import unnamed.InfoDialog
import unnamed.ListItemAnimator
import unnamed.LoadState
import unnamed.ConfirmDialogs as ModifyOrderDialog
import unnamed.NavigationDestination as NavigationSource
import unnamed.NotificationConfig
import unnamed.NotificationHelper
import unnamed.OpenHomeEvent
import unnamed.OrderActions
import unnamed.OrderInfoDialog
import unnamed.OrderUpdatedEvent
import unnamed.PermissionPrompt
import unnamed.ProgressBarFactory
import org.greenrobot.eventbus.Subscribe
import unnamed.asActivity
import unnamed.asContext
import org.koin.android.ext.android.getKoin as dependencyScope
import unnamed.getStringResource
import unnamed.into
import unnamed.runIf
import unnamed.showState
import unnamed.stringRes
import java.util.concurrent.TimeUnit

class HistoryDetailActivity : BaseActivity(), CartPresenter3.PresenterView {

    /**
     * The first access inflates the layout and calls setContentView, so whichever setup step
     * touches binding first also sets the screen content; the lazy does not lock, so that access
     * must happen on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHistoryDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Fetched once from the Koin container under a lock, so every caller gets the same presenter
     * instance.
     */
    private val viewModel: CartPresenter3 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        dependencyScope().get(CartPresenter3::class, null, null)
    }
    private val arguments by lazy { HistoryDetailArguments.fromIntent(intent) }
    val progress: ProgressBar by lazy { ProgressBarFactory.create(this) }
    private val adapter by lazy { CartItemsAdapter(callback = CartActionListener()) }

    /**
     * These getters read the presenter state on every call, so listeners always see the latest
     * carts and never a copy taken at setup time.
     */
    private val state: CartModel get() = viewModel.state
    private val originalCart: Cart get() = state.previousCart
    private val currentCart: Cart get() = state.currentCart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the presenter its starting model and this activity as its view; the callbacks
        // below rely on this having happened.
        viewModel.attach(
            CartModel(
                notification = NotificationHelper.canNotify(this, NotificationConfig(channel = "default")),
                id = arguments.cartId
            ),
            this
        )
        // This is the first access to binding, so the layout is inflated and set here.
        setupToolbar()
        setupList()
    }

    fun setupList() {
        binding.recyclerView.apply {
            layoutManager = FullRowVerticalLinearLayoutManager(context)
            itemAnimator = ListItemAnimator()
            setHasFixedSize(false)
            adapter = this@HistoryDetailActivity.adapter
        }
    }

    fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener { finish() }
            // The progress bar lives inside the toolbar, so showLoading toggles it there.
            addView(progress)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderUpdatedEvent) {
        // Any order update reloads the cart on the main thread.
        viewModel.reload()
    }

    /**
     * Sticky, so an OpenHomeEvent posted before this screen subscribed is still delivered and
     * sends the user home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: OpenHomeEvent) {
        router.goHome(false)
    }

    override fun showLoading(state: LoadState) {
        progress showState state
    }

    override fun setItems(type: CartPresenter3.ItemList) {
        // The adapter gets the flag that says whether to update the current list.
        adapter.update(type.items, type.updateCurrentList)
    }

    override fun handleState(type: CartPresenter3.CartEvent) = when (type) {
        is CartPresenter3.CartEvent.ShowCart -> getCartDetails(type.cart)
        // With no cart to show, an info dialog is opened for the current cart.
        CartPresenter3.CartEvent.EmptyState -> OrderInfoDialog.show(asActivity(), currentCart).into(asActivity())
        is CartPresenter3.CartEvent.ShowCancelReasons -> CancelReasonsDialog.show(asActivity(),
            type.reasons
        ) {
            // Picking no reasons only shows an error. If the cart can be rescheduled and any
            // chosen reason is a delivery-time change, the reschedule screen opens instead of
            // cancelling. Otherwise the cart is cancelled with the chosen reasons.
            if (it.isEmpty())
                showMessageRes(R.string.error_empty_cancel_reasons)
            else if (currentCart.isReschedulable && it.isNotEmpty() && it.any { it.isChangeDeliveryTime() })
                router.openReschedule(Order(currentCart.cashOrderUuid))
            else viewModel.cancelCart(it)
        }.into(asActivity())
        CartPresenter3.CartEvent.Instance -> PermissionPrompt.show(this) {
            // Notification settings open only if the user accepted the prompt.
            runIf(it) { NotificationHelper.openNotificationSettings(this) }
        }.into(asActivity())
    }

    fun getCartDetails(cart: Cart) = with(binding.toolbar) {
        // For delivered, finished or charged carts, the cart code is shown for up to 24 hours
        // after delivery, and a formatted delivery date after that. For example, a cart delivered
        // at 10:00 shows its code until 10:00 the next day. Any other status shows the expected
        // delivery label.
        val cartLabel = when (cart.status) {
            Cart.CartStatus.DELIVERED,
            Cart.CartStatus.FINISHED,
            Cart.CartStatus.CHARGED -> if ((cart.deliveredDatetime.millis + TimeUnit.DAYS.toMillis(1)) >= System.currentTimeMillis()) cart.code else getStringResource(R.string
                .delivered_at).format(DateFormatHelper.format(context, cart.deliveredDatetime))
            else -> cart.cartProgress.expectedDeliveryLabel
        }
        // The title is the company name put into a format string.
        title = getStringResource(R.string.history_detail_title).format(cart.company.name)
        subtitle = cartLabel
    }

    override fun onResume() {
        super.onResume()
        // Polling starts when the screen is visible and is stopped in onPause, so it never runs in
        // the background.
        viewModel.startStatusPolling()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopTimer()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including when the user comes back to the screen.
        viewModel.start()
    }

    private inner class CartActionListener : CartCallback {

        override fun onItemClicked(item: Item) {
            // Only carts marked isMagic open the product page; any other cart shows a message.
            if (currentCart.isMagic) router.openProduct(currentCart, item, NavigationSource.ORDER_DETAIL)
            else showMessageRes(R.string.history_product_not_available)
        }

        override fun onOrderCancel() {
            // Cancel reasons are loaded only for cancelable carts; otherwise a dialog explains
            // that cancelling is not allowed.
            if (currentCart.isCancelable) viewModel.loadCancelReasons()
            else CancelNotAllowedDialog.show(asActivity(), router).into(asActivity())
        }

        override fun onViewProductsClicked() {
            router.openOrderProducts(originalCart, currentCart)
        }

        override fun onShoppingMoreClicked() {
            // The company's market id is saved before going home, so home opens that store; this
            // screen then closes.
            settings.marketId = currentCart.company.id
            router.goHome(false)
            track(AnalyticsEvent.StoreOpened(NavigationSource.HISTORY))
            finish()
        }

        override fun onCouponClicked(coupon: Coupon) {
            // Share text and a space go before the URL when present. For example, "Save 10" and
            // the URL give "Save 10 " followed by the URL; otherwise only the URL is shared.
            val text = (if (coupon.hasUserShareText()) coupon.userShareText + " " else "") + coupon.url
            router.share(stringRes(R.string.coupon_share_title), text)
        }

        override fun onRescheduleClicked() {
            if (currentCart.isReschedulable) router.openReschedule(Order(currentCart.cashOrderUuid))
            else InfoDialog.show(asActivity(), message = stringRes(R.string.history_reschedule_not_allowed)).into(asActivity())
        }

        override fun onActionClicked(action: OrderActions.Item.Action) {
            when (action) {
                OrderActions.Item.Action.DETAILS -> router.openOrderDetails(currentCart)
                OrderActions.Item.Action.SUPPORT -> router.openSupport(NavigationSource.ORDER_DETAIL)
                // PRODUCTS and SHOPPING both open the same product comparison of the original and
                // current carts.
                OrderActions.Item.Action.PRODUCTS,
                OrderActions.Item.Action.SHOPPING -> router.openOrderProducts(originalCart, currentCart)
                OrderActions.Item.Action.RECEIPT -> router.openReceipt(currentCart)
                OrderActions.Item.Action.CHAT -> router.openChat(currentCart)
                // The incident list opens if incidents already exist; otherwise a blank new
                // incident is started.
                OrderActions.Item.Action.INCIDENTS ->
                    if (currentCart.hasIncidents()) router.openIncidents(currentCart)
                    else router.openNewIncident(emptyList(), Incident(), currentCart, NavigationSource.ORDER_DETAIL)
            }
        }

        override fun onCartClicked() {
            router.openCart(currentCart, 0)
        }

        override fun onProductClicked(productInCart: ProductInCart, actionTriggered: Boolean) {
            if (actionTriggered) {
                // The product is reordered into the current cart when it is modifiable, else into
                // the original one; a missing dialog triggers this at once, while a shown dialog
                // triggers it only on confirmation.
                val replace = {
                    viewModel.reorder(
                        if (currentCart.modifiable) currentCart else originalCart,
                        productInCart.product
                    )
                }
                // Without a confirmation dialog the product is replaced right away
                ModifyOrderDialog.create(asContext(), originalCart) { confirmed -> runIf(confirmed) { replace() } }
                    ?.into(asActivity())
                    ?: replace()
            } else {
                // A plain tap with no action opens product detail, choosing the cart by the same
                // modifiable rule.
                router.openProduct(
                    if (currentCart.modifiable) currentCart else originalCart,
                    productInCart.product.toItem(),
                    NavigationSource.ORDER_DETAIL
                )
            }
        }

        override fun onHelpClicked() {
            router.openHelp()
        }

        override fun onRepeatOrderClicked() {
            // The presenter gets both carts to rebuild the order from them.
            viewModel.replaceCart(currentCart, originalCart)
        }

        override fun onChatClicked() {
            // When chat is available, a Cart is built from the uuid alone; otherwise the support
            // phone is loaded.
            if (state.chatAvailable) router.openChat(Cart(currentCart.uuid))
            else viewModel.loadSupportPhone()
        }
    }
}
