/*
 * Shows a read-only receipt for the cart passed in the intent, without a presenter. onCreate
 * builds the list once, in this order: a header, the products sorted by status priority, a bags
 * row when the cart has bags, and a footer carrying the user's email. The toolbar can share the
 * cart. The help button opens the cart's incidents, or a blank incident form when the cart has
 * none.
 */
package com.syvolix.client.presentation.ui.history.receipt

import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Incident
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.hasBags
import com.syvolix.client.domain.model.hasIncidents
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager
import unnamed.ActivityHistoryReceiptBinding
import unnamed.AuthMode
import unnamed.HistoryReceiptRoute
import unnamed.ListItemAnimator
import unnamed.ReceiptItem
import unnamed.ReceiptItemAdapter
import unnamed.runIf

class HistoryReceiptActivity : BaseActivity() {
    private val binding: ActivityHistoryReceiptBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHistoryReceiptBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val args by lazy { HistoryReceiptRoute.fromIntent(intent) }
    /**
     * The one cart taken from the route is used for the list, sharing and the incident form.
     */
    private val cart: Cart by lazy { args.cart }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupList()
        setupButtons()
    }

    fun setupList() {
        val items = mutableListOf<ReceiptItem>()

        items.add(ReceiptItem.ReceiptHeaderWrapper(cart))
        // sortedWith is stable, so products with equal priority keep their original order;
        // priorities 2, 1, 2 become 1, 2, 2 with the two 2s unchanged relative to each other.
        items.addAll(cart.products.sortedWith(PriorityComparator()).map {
            ReceiptItem.ReceiptProductWrapper(productInCart = it)
        })
        cart.hasBags().runIf {
            items.add(ReceiptItem.ReceiptBagsWrapper(cart))
        }
        // The footer is added last, so it follows the bags row whenever one is present.
        items.add(ReceiptItem.ReceiptFooterWrapper(cart, userEmail = settings.email))

        binding.recyclerView.apply {
            layoutManager = VerticalLayoutManager(context)
            itemAnimator = ListItemAnimator()
            setHasFixedSize(false)
            adapter = ReceiptItemAdapter(items)
        }
    }

    fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener { finish() }
            inflateMenu(R.menu.menu_receipt_screen)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.item_share -> shareReceipt()
                }
                // Share is handled first, then every item is still passed to the default handler,
                // and its Boolean result becomes the listener's return value.
                super.onOptionsItemSelected(it)
            }
        }
    }

    fun shareReceipt() {
        router.shareCart(cart)
    }

    fun setupButtons() {
        binding.apply {
            helpButton.setOnClickListener {
                // With existing incidents the list opens; otherwise a new form starts with an
                // empty incident list and a blank Incident in HISTORY mode.
                if (args.cart.hasIncidents()) {
                    router.openIncidents(args.cart)
                } else {
                    router.openIncidentForm(
                        incidents = emptyList(),
                        incident = Incident(),
                        cart = cart,
                        authMode = AuthMode.HISTORY
                    )
                }
            }
        }
    }

    /**
     * Orders products by ascending status priority, so lower priority values appear first on the
     * receipt.
     */
    private class PriorityComparator : Comparator<ProductInCart> {
        override fun compare(product1: ProductInCart, product2: ProductInCart): Int {
            return compareValues(product1.status.priority, product2.status.priority)
        }
    }
}
