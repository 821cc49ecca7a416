/*
 * Lists the products of a previous cart and lets the user remove a product or open it from
 * history. onCreate binds the presenter to a state built from the two cart UUIDs in the intent,
 * sets up the toolbar and list, then calls load; onResume calls refresh. The presenter reports
 * back through the view methods: the load state drives the toolbar progress bar, messages replace
 * the list items, and the Clear event shows the empty-list text.
 */
package com.syvolix.client.presentation.ui.history.lastcart

import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.toItem
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager
import org.koin.android.ext.android.inject
import unnamed.ActivityHistoryLastCartBinding
import unnamed.AuthMode
import unnamed.CartListAdapter
import unnamed.HistoryCartState
import unnamed.ConfirmDialogs
import unnamed.HistoryLastCartNavigation
import unnamed.HistoryLastCartPresenter
import unnamed.ListItemAnimator
import unnamed.LoadState
import unnamed.LoadStateBinder
import com.syvolix.client.presentation.ui.history.lastcart.ProductActionListener
import unnamed.ProgressBarFactory
import unnamed.asActivity
import unnamed.showOnUiThread

class HistoryLastCartActivity :
    BaseActivity(),
    HistoryLastCartPresenter.HistoryLastCartView {

    /**
     * Inflating also sets the content view, so the first access, in setupToolbar, is what attaches
     * the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHistoryLastCartBinding
            .inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    private val viewModel: HistoryLastCartPresenter by inject()

    private val args: HistoryLastCartNavigation by lazy {
        HistoryLastCartNavigation.fromIntent(intent)
    }

    /**
     * Read from the presenter on each access, so it reflects the state given to bind.
     */
    private val cartState
        get() = viewModel.cartState

    private val progress by lazy {
        ProgressBarFactory.create(this)
    }

    private val adapter by lazy {
        CartListAdapter(listener = object : ProductActionListener {
            override fun onProductAction(productInCart: ProductInCart, isRemove: Boolean) {
                // When the factory returns a dialog, it is shown for the current cart and removal
                // waits for the user's answer.
                if (isRemove) {
                    // Without a confirmation dialog the product is removed right away
                    ConfirmDialogs.createConfirmDialog(
                        context = asActivity(),
                        cart = cartState.currentCart,
                        listener = { clearCart ->
                            if (clearCart) {
                                // Only a true answer removes the product; false leaves the cart
                                // unchanged.
                                viewModel.removeProductFromCart(productInCart)
                            }
                        }
                    )?.let { showOnUiThread(it, asActivity()) }
                        ?: viewModel.removeProductFromCart(productInCart)
                } else {
                    // The item is a copy carrying this cart entry, opened with the current cart in
                    // HISTORY mode.
                    router.openProductFromHistory(
                        cartState.currentCart,
                        productInCart.product
                            .toItem()
                            .copy(productInCart = productInCart),
                        AuthMode.HISTORY
                    )
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede load so the presenter has both its state and its view; the carts are built
        // from UUIDs only.
        viewModel.bind(
            HistoryCartState(Cart(args.currentCartUuid), Cart(args.historyCartUuid)),
            this
        )
        // This is the first access of binding, so the layout is inflated and set here.
        setupToolbar()
        setupList()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate on first start, so load and refresh both happen then.
        viewModel.refresh()
    }

    private fun setupList() {
        binding.recyclerView.apply {
            layoutManager = VerticalLayoutManager(context)
            itemAnimator = ListItemAnimator()
            // Tells the RecyclerView that adapter changes may change its size, as removals shrink
            // the list.
            setHasFixedSize(false)
            adapter = this@HistoryLastCartActivity.adapter
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener { finish() }
            // The progress bar lives inside the toolbar, where showLoading updates it.
            addView(progress)
        }
    }

    override fun showLoading(state: LoadState) {
        LoadStateBinder.show(progress, state)
    }

    override fun handleEvent(type: HistoryLastCartPresenter.HistoryLastCartEvent) {
        when (type) {
            // Clear is shown as the empty-history message.
            HistoryLastCartPresenter.HistoryLastCartEvent.Clear -> showMessageRes(R.string.history_list_empty)
        }
    }

    override fun showMessage(type: HistoryLastCartPresenter.HistoryLastCartMessage) {
        // Each message replaces the shown list with its items.
        adapter.submitList(type.items)
    }

}
