/*
 * Binds one cart entry of a list: a subtitle with the product count, a nested product list showing
 * at most five products, and buttons to show the rest or go back. Each product action in the
 * nested list is forwarded to callback.onProductChanged. The show-all button replaces the nested
 * list with every product, using the incident flag saved by bind. The hide button sets the shared
 * moreHidden flag and calls callback.onBack.
 */
package unnamed

import android.view.View
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.presentation.ui.history.lastcart.ProductActionListener
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager

class CartViewHolder2(private val binding: ItemProductsListBinding, private val callback: CartActions) :
    BaseItemViewHolder<CartListElement.CartItem>(binding.root) {
    /**
     * Created once per holder and reused across binds, so every bind updates the same adapter.
     */
    private val adapter =
        CartListAdapter(listener = object : ProductActionListener
        {
            override fun onProductAction(productInCart: ProductInCart, actionTriggered: Boolean) {
                callback.onProductChanged(productInCart, actionTriggered)
            }
        })

    /**
     * Saved by bind so that showAllProducts can build its elements without the list element.
     */
    private var incidentsShown: Boolean = false

    override fun bind(element: CartListElement.CartItem) {
        val cart = element.cart
        val hasAnyIncidents = element.showIncidents
        incidentsShown = hasAnyIncidents
        moreHidden = false
        bindSubtitle(cart)
        bindProducts(cart, hasAnyIncidents)
        bindButtons(cart)
    }

    private fun bindButtons(cart: Cart) = binding.run {
        // With 8 products the label gets 3 and the button shows; with 5 products it would get 0,
        // but the button stays hidden.
        showAllButton.text = String.format(ViewUtils.getString(showAllButton, R.string.history_show_more), cart.numProducts - 5)
        ViewUtils.showIf(showAllButton, cart.numProducts > 5)
        showAllButton.setOnClickListener { onShowAllClicked(cart, it) }

        // bind clears moreHidden just before this, so the hide button is visible after every bind.
        ViewUtils.showIf(hideButton, !moreHidden)
        hideButton.setOnClickListener { onHideClicked(it) }
    }

    private fun onShowAllClicked(cart: Cart, view: View) {
        ViewUtils.preventDoubleClick(view)
        showAllProducts(cart)
    }

    private fun onHideClicked(view: View) {
        ViewUtils.preventDoubleClick(view)
        moreHidden = true
        callback.onBack()
    }

    private fun bindProducts(cart: Cart, showIncidents: Boolean) {
        with(binding.productsList)
        {
            layoutManager = VerticalLayoutManager(context)
            itemAnimator = CartItemAnimator()
            setHasFixedSize(false)
            adapter = this@CartViewHolder2.adapter
            // take(5) keeps the whole list when a cart has fewer than five products.
            this@CartViewHolder2.adapter.update(cart.products.take(5).map {
                ProductListElement.CartProduct(
                    it,
                    true,
                    showIncidents
                )
            })
        }
    }

    private fun showAllProducts(cart: Cart) {
        // All products, with the element's incident flag.
        adapter.update(cart.products.map { product -> ProductListElement.CartProduct(product, true, incidentsShown) })
    }

    private fun bindSubtitle(cart: Cart) = binding.header.run {
        subtitle = getQuantityString(R.plurals.products_count, cart.numProducts)
    }

    companion object {
        /**
         * Shared by every instance and reset on every bind, so a hide click in one holder no
         * longer hides that button in the others.
         */
        private var moreHidden: Boolean = false
    }
}
