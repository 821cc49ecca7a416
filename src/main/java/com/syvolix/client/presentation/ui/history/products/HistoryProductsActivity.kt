/*
 * Shows the products of one cart from history in a list that a presenter fills in. onCreate binds
 * this activity to the presenter as its view, with a starting state that holds only the cart uuid
 * from the intent. It then builds the toolbar and the list and finally asks the presenter to load.
 * Results come back through three callbacks: accept updates the toolbar cart badge, showAlert
 * fills the list and sets the title, and renderState drives the refresh spinner. The presenter's
 * timer is stopped in onPause, and onStart is called on it again in onResume.
 */
package com.syvolix.client.presentation.ui.history.products

import android.os.Bundle
import android.widget.TextView
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.toItem
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager
import unnamed.ActivityHistoryProductsBinding
import unnamed.AuthMode
import unnamed.BadgeRules
import unnamed.CartListAdapter
import unnamed.CartPresenter
import unnamed.CartPresenter.CartEvent
import unnamed.CartPresenter.ItemsUpdate
import unnamed.HeaderItemDecoration
import unnamed.HistoryProductsArgs
import unnamed.CartListItem
import unnamed.ListItemAnimator
import unnamed.LoadState
import com.syvolix.client.presentation.ui.history.lastcart.ProductActionListener
import unnamed.CartViewState as ScreenState
import unnamed.componentScope
import unnamed.getStringResource
import unnamed.hide
import unnamed.visibleIf

class HistoryProductsActivity : BaseActivity(), CartPresenter.View2 {
    /**
     * The first access inflates the layout and installs it as the content view, so nothing appears
     * on screen until some code touches binding.
     */
    private val binding: ActivityHistoryProductsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHistoryProductsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val args: HistoryProductsArgs by lazy { HistoryProductsArgs.fromIntent(intent) }

    private val presenter: CartPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        componentScope().get(CartPresenter::class, null, null)
    }

    /**
     * This is computed on every read, so callers get the presenter's latest state rather than the
     * state passed to bind.
     */
    private val screenState: ScreenState
        get() = presenter.currentState()

    private val adapter: CartListAdapter by lazy {
        CartListAdapter(
            listener = object : ProductActionListener {
                override fun onProductAction(productInCart: ProductInCart, actionTriggered: Boolean) {
                    // A product tap opens the item screen only when this history cart is the
                    // current cart; taps on other carts do nothing.
                    if (args.currentCartUuid == args.uuid) {
                        router.showItemInCart(screenState.cart, productInCart.product.toItem(), AuthMode.HISTORY)
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // load runs last so the toolbar menu and adapter already exist when the presenter reports
        // back; otherwise findItem in accept would find no cart item and the badge update would be
        // skipped.
        presenter.bind(ScreenState(Cart(args.uuid)), view = this)
        setupToolbar()
        setupList()
        presenter.load()
    }

    override fun onPause() {
        super.onPause()
        presenter.stopTimer()
    }

    override fun onResume() {
        super.onResume()
        presenter.onStart()
    }

    override fun accept(type: CartEvent) {
        when (type) {
            is CartEvent.CartLoaded -> {
                // The cart menu item exists only after setupToolbar inflated the menu; the
                // null-aware calls make a missing item or action view skip the update.
                val menuItem = binding.toolbar.menu.findItem(R.id.item_cart)
                val actionView = menuItem?.actionView
                val btnCart = actionView?.findViewById<TextView>(R.id.view_cart_top_count)
                actionView?.apply {
                    visibleIf(type.visible)
                    setOnClickListener {
                        router.openChat(Cart(type.cart.uuid))
                    }
                }
                btnCart?.apply {
                    text = type.count.toString()
                    // The count text is always set, but BadgeRules decides whether it is shown.
                    visibleIf(BadgeRules.shouldShow(type.count))
                }
            }
        }
    }

    override fun showAlert(type: ItemsUpdate) {
        adapter.submitList(type.list, type.updateCurrentList)
        // The delivered flag is read from the presenter's current state, not from the submitted
        // list.
        binding.toolbar.title = this.getStringResource(if (screenState.cart.isDelivered) {
            R.string.screen_products_history_delivered_title
        } else {
            R.string.screen_products_ongoing_title
        })
    }

    override fun renderState(state: LoadState) {
        // The spinner shows only for LOADING; every other state hides it, which also ends a
        // pull-to-refresh.
        binding.swipeRefresh.isRefreshing = state == LoadState.LOADING
    }

    fun setupList() {
        binding.apply {
            swipeRefresh.setOnRefreshListener { presenter.refresh() }

            recyclerView.apply {
                layoutManager = VerticalLayoutManager(context)
                itemAnimator = ListItemAnimator()
                setHasFixedSize(false)
                adapter = this@HistoryProductsActivity.adapter
                // The range check stops a stale position from indexing the list; with 5 items,
                // position 5 returns false instead of throwing. Only rows whose type equals the
                // HEADER_TYPE ordinal count as headers.
                addItemDecoration(
                    HeaderItemDecoration(this) { position ->
                        position in 0 until this@HistoryProductsActivity.adapter.itemCount &&
                            this@HistoryProductsActivity.adapter.list[position].type == CartListItem.ItemType.HEADER_TYPE.ordinal
                    }
                )
            }
        }
    }

    fun setupToolbar() {
        binding.toolbar.apply {
            inflateMenu(R.menu.menu_history_toolbar)
            // The cart action view starts hidden until a CartLoaded event sets its visibility.
            menu.findItem(R.id.item_cart)?.actionView?.hide()
            setNavigationOnClickListener { finish() }
        }
    }
}
