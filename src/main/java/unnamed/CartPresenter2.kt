/*
 * Builds the cart screen from a cart that CartLoader fetches by the uuid held in the model. On
 * attach it sends Close and starts a load; on success it stores the cart, rebuilds model.items as
 * a TAKEN section then a REPLACED section, each header followed by its rows, pushes the list and
 * switches to CONTENT. On failure it shows the API message or a generic error, then switches to
 * ERROR. replaceProduct swaps one row in model.items and pushes the list again with
 * updateCurrentList set. model.cart and model.items are the state that all of these methods share.
 */
package unnamed

import unnamed.ViewState2 as ViewState
import com.syvolix.client.domain.model.ProductInCart
import unnamed.CartListItem as CartRow
import unnamed.CartListItem.ProductItem as ProductRow
import unnamed.CartListItem.ProductsSection as SectionRow
import unnamed.CartListItem.ProductsSection.Status as ProductState

class CartPresenter2(private val getHistoryCart: CartLoader) :
    BasePresenter<CartModel2, CartPresenter2.CartView>() {

    override fun onViewAttached(first: Boolean) {
        // Sent on every attach, first or not, before loading begins.
        view?.send(CartEffect.Close)
        loadCart()
    }

    private fun buildSections() {
        with(model) {
            // Clearing first makes each rebuild replace the previous rows instead of appending to
            // them.
            items.clear()
            val products = cart.products
            // One section per state, added in this order
            listOf(
                { addSection(products, ProductState.TAKEN) },
                { addSection(products, ProductState.REPLACED) }
            ).forEach { it() }
        }
    }

    private fun loadCart() {
        view?.setState(ViewState.LOADING)
        // The request uses the current model cart's uuid, and success replaces model.cart, so a
        // later load asks for the returned cart's uuid; sections are rebuilt before updateView so
        // the view receives the fresh list.
        getHistoryCart.requestCart(model.cart.uuid, { cart ->
            model.cart = cart
            buildSections()
            updateView(false)
            view?.setState(ViewState.CONTENT)
        }, { cause ->
            if (cause is ApiException) {
                cause.message?.let { msg -> view?.message(msg) }
            } else view?.showError()
            view?.setState(ViewState.ERROR)
        })
    }

    /**
     * The when is exhaustive over the four states, so a new state needs a branch here before it
     * compiles.
     */
    private fun ProductInCart.matchesType(type: ProductState): Boolean = when (type) {
        ProductState.PENDING -> this.isPending()
        ProductState.TAKEN -> this.isTaken()
        ProductState.REPLACED -> this.isReplaced()
        ProductState.NOT_INCLUDE -> this.isNotIncluded()
    }

    /**
     * A state with no matching product adds nothing; otherwise the header carries the matching
     * count and the whole cart size, e.g. 3 taken out of 5 products gives (TAKEN, 3, 5) followed
     * by 3 rows.
     */
    private fun addSection(productInCarts: List<ProductInCart>, type: ProductState) {
        if (productInCarts.any { it.matchesType(type) }) {
            model.items.add(
                SectionRow(
                    type,
                    productInCarts.count { it.matchesType(type) },
                    productInCarts.size
                )
            )

            model.items.addAll(
                productInCarts.asSequence()
                    .filter { it.matchesType(type) }
                    .map { ItemMapper.invoke(it) }
            )
        }
    }

    private fun updateView(updateCurrentList: Boolean) {
        view?.let { view ->
            view.showItems(ProductListUpdate(model.items, updateCurrentList))
            // Only product rows are counted, and the effect carries whether that count of products
            // with incidents is positive.
            val count = model.items.filterIsInstance(ProductRow::class.java).count { it.product.hasIncidents }
            view.send(CartEffect.IncidentsChanged(count.isPositive()))
        }
    }

    fun replaceProduct(newProductInCart: ProductInCart) {
        // Only product rows are matched by uuid, so section headers are skipped; when nothing
        // matches, no row changes but the view is still refreshed.
        val index = model.items.indexOfFirst {
            it is ProductRow && it.product.uuid == newProductInCart.uuid
        }
        if (index.isValidIndex()) {
            model.items[index] = ProductRow(
                product = newProductInCart,
                isDraggable = true
            )
        }
        updateView(true)
    }

    interface CartView : BaseView, LoadingView, ListView<ProductListUpdate>,
        ContentView<CartEffect>, MessageView

    /**
     * updateCurrentList is false after a full reload and true after a single-row replacement.
     */
    class ProductListUpdate(
        val list: List<CartRow>,
        val updateCurrentList: Boolean = false
    )

    sealed class CartEffect {
        class IncidentsChanged(val hasIncidents: Boolean) : CartEffect()
        object Close : CartEffect()
        class Count(val count: Int) : CartEffect()
    }

}
