package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.ProductInCart

/**
 * Compares the current cart with the last order's cart: the view lists the current cart's products
 * that the last order also held, and any of them can be removed from the current cart. An empty
 * comparison sends [HistoryLastCartEvent.Clear].
 */
class HistoryLastCartPresenter(
    private val getHistoryCart: CartLoader,
    private val getOrder: GetOrderUseCase,
    private val deleteItem: DeleteItemTask,
) : BasePresenter<HistoryCartState, HistoryLastCartPresenter.HistoryLastCartView>() {

    interface HistoryLastCartView : BaseView {
        fun showLoading(state: LoadState)
        fun handleEvent(type: HistoryLastCartEvent)
        fun showMessage(type: HistoryLastCartMessage)
    }

    sealed class HistoryLastCartEvent {
        object Clear : HistoryLastCartEvent()
    }

    class HistoryLastCartMessage(val items: List<CartListItem>)

    val cartState: HistoryCartState
        get() = model

    /** Loads the last order's cart, then the current cart from the session's order, and shows the products both hold. */
    override fun onLoad(first: Boolean) {
        view?.showLoading(LoadState.LOADING)
        getHistoryCart.requestCart(model.historyCart.uuid, { historyCart ->
            model.historyCart = historyCart
            loadCurrentCart()
        }, ::showError)
    }

    private fun loadCurrentCart() {
        getOrder.execute(null, { order ->
            model.currentCart = order.carts.firstOrNull { it.uuid == model.currentCart.uuid } ?: Cart(model.currentCart.uuid)
            showProducts()
        }, ::showError)
    }

    private fun showProducts() {
        val lastUuids = model.historyCart.products.map { it.uuid }
        val items = model.currentCart.products.filter { it.uuid in lastUuids }.map { CartListItem.ProductItem(it) }
        view?.showLoading(LoadState.CONTENT)
        view?.showMessage(HistoryLastCartMessage(items))
        if (items.isEmpty()) view?.handleEvent(HistoryLastCartEvent.Clear)
    }

    /** Removes [productInCart] from the current cart and shows the comparison again. */
    fun removeProductFromCart(productInCart: ProductInCart) {
        view?.showLoading(LoadState.LOADING)
        deleteItem.execute(model.currentCart.uuid, productInCart.uuid, NavigationDestination.HISTORY.value,
            success = { order ->
                model.currentCart = order.carts.firstOrNull { it.uuid == model.currentCart.uuid } ?: Cart(model.currentCart.uuid)
                showProducts()
            },
            error = ::showError
        )
    }

    private fun showError(error: Throwable) {
        view?.showLoading(LoadState.ERROR)
        if (error is BaseError) error.message?.let { view?.message(it) } else view?.showEmpty()
    }
}
