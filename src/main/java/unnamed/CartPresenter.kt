/*
 * Drives an order's cart screen. refresh loads the cart through getHistoryCart, rebuilds
 * model.items as a flat list of headers, product sections, bag rows and a closing summary, and
 * pushes that list to the view. It then reports chat availability as a CartLoaded event.
 * onViewReady triggers the first refresh, and onStart schedules repeated refreshes on a fixed-rate
 * timer that posts back through uiThread. stopTimer ends that schedule; otherwise the timer stops
 * itself only once the view is null.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.hasBags
import com.rennevio.chat.models.Chat
import unnamed.CartViewState as CartModel
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class CartPresenter(
    val getHistoryCart: CartLoader,
    val unconsumedMessagesChat: UnconsumedMessagesChat,
    private val uiThread: UiThread,
) : BaseMvpPresenter<CartModel, CartPresenter.View2>() {

    interface View2 : BaseView,
        LoadingView,
        ListView2<ItemsUpdate>,
        MessageSink,
        Sink<CartEvent>,
        ErrorBaseView

    /**
     * showContent passes true for updateCurrentList; it defaults to false.
     */
    class ItemsUpdate(val list: List<CartListItem>, val updateCurrentList: Boolean = false)
    sealed class CartEvent {
        /**
         * visible tells whether the cart is chateable, and count carries the unconsumed message
         * count, staying 0 when none is reported.
         */
        class CartLoaded(val cart: Cart, val visible: Boolean, val count: Long = 0) : CartEvent()
    }

    /**
     * Replaced in onStart; this first instance lets stopTimer run even before onStart.
     */
    private var timer = Timer()

    override fun onViewReady(first: Boolean) {
        refresh()
    }

    /**
     * Clears and rebuilds model.items from model.cart, so callers must assign the new cart first,
     * as loadCart's onSuccess does.
     */
    private fun updateItems() {

        model.items.clear()

        // The non-short-circuit or evaluates both flags, and either being true puts a status
        // header first.
        if (model.cart.isShopping or model.cart.isDelivering) {
            model.items.add(CartListItem.StatusHeader(model.cart))
        }

        val products = model.cart.products

        // Each lambda appends one status section, and keeping them in a list lets the same steps
        // run forward or reversed. The last slot shows taken products when any exist and otherwise
        // falls back to addBagsIfNeeded.
        val nonTakenSections = listOf<() -> Unit>(
            { addProductSection(products, CartListItem.ProductsSection.Status.PENDING) },
            { addProductSection(products, CartListItem.ProductsSection.Status.REPLACED) },
            { addProductSection(products, CartListItem.ProductsSection.Status.NOT_INCLUDE) },
            {
                if (products.any { it.isTaken() }) {
                    addProductSection(products, CartListItem.ProductsSection.Status.TAKEN)
                } else {
                    addBagsIfNeeded()
                }
            }
        )

        // Delivered, finished or charged carts run the slots reversed. For example, a delivered
        // cart with 3 taken and 1 replaced product lists the TAKEN header and its 3 rows before
        // the REPLACED header and its 1 row.
        if (model.cart.isDelivered or model.cart.isFinished or model.cart.isCharged) {
            nonTakenSections.asReversed().forEach { it() }
        } else {
            nonTakenSections.forEach { it() }
        }

        // The summary row closes the list whatever sections were added.
        model.items.add(CartListItem.Summary(model.cart))
    }

    private fun openChat() {
        // The chat is keyed by the cart uuid and is created even when the cart is not chateable.
        val chat = Chat(model.cart.uuid)

        if (model.cart.isChateable) {
            // The first callback carries a count into CartLoaded, and the second sends CartLoaded
            // with the default count of 0; visible is true in both.
            unconsumedMessagesChat.observe(
                chat,
                { view?.send(CartEvent.CartLoaded(model.cart, true, it)) },
                { view?.send(CartEvent.CartLoaded(model.cart, true)) }
            )
        } else view?.send(CartEvent.CartLoaded(model.cart, false))
    }

    private fun loadCart() {
        // Shows LOADING first. On error the state ends as ERROR after either a BaseError's message
        // (skipped when null) or showEmpty for any other error type.
        view?.setState(ViewState2.LOADING)

        getHistoryCart.requestCart(
            cartUuid = model.cart.uuid,
            onSuccess = { cart ->
                model.cart = cart
                updateItems()
                showContent()
            },
            onError = { error ->
                if (error is BaseError) {
                    error.message?.let { view?.message(it) }
                } else {
                    view?.showEmpty()
                }
                view?.setState(ViewState2.ERROR)
            }
        )
    }

    /**
     * Adds a header holding the number of matching products and the total product count, then one
     * ProductItem per match in cart order. For 5 products with 2 pending, PENDING yields
     * ProductsSection(PENDING, 2, 5) and two rows; with no match, no header is added.
     */
    private fun addProductSection(
        productInCarts: List<ProductInCart>,
        type: CartListItem.ProductsSection.Status
    ) {
        if (productInCarts.any { matchesStatus(it, type) }) {
            model.items.add(
                CartListItem.ProductsSection(
                    type,
                    productInCarts.count { matchesStatus(it, type) },
                    productInCarts.size
                )
            )
            model.items.addAll(productInCarts.asSequence()
                .filter { matchesStatus(it, type) }
                .map { CartListItem.ProductItem(it) })
        }
        // This check runs even when no product matched, so the Bags row depends only on hasBags
        // and the status's isTaken flag.
        if (model.cart.hasBags() and type.isTaken) {
            model.items.add(CartListItem.Bags(model.cart))
        }
    }

    /**
     * Submits model.items, switches to CONTENT, then logs analytics; returns null when no view is
     * attached.
     */
    private fun showContent() = view?.let {
        it.submitItems(ItemsUpdate(model.items, true))
        it.setState(ViewState2.CONTENT)
        pushCartToView(it)
    }

    fun onStart() {
        // Canceled carts are not polled. The initial delay and the period each come from a
        // separate StatusUpdateIntervals.delay() call.
        if (model.cart.isCanceled) return
        val timeDelay = StatusUpdateIntervals.delay()

        val period = StatusUpdateIntervals.delay()

        // The timer thread is not a daemon. Once the view is gone it cancels itself and its thread;
        // otherwise it posts refresh to the UI thread.
        timer = fixedRateTimer("update cart status", false, timeDelay, period) {
            if (view == null) {
                // Inside the timer action, cancel() is the TimerTask's own, and timer.cancel()
                // then discards the Timer itself.
                cancel()
                timer.cancel()
            } else {
                uiThread.post {
                    refresh()
                }
            }
        }
    }

    private fun pushCartToView(target: View2) {
        // Logs a ProductListViewedEvent with the cart's company, a new Category(), the ORDER
        // destination and the products taken out of their cart entries.
        target.track(
            AnalyticsEvent.ProductListViewedEvent(
                model.cart.company,
                Category(),
                NavigationDestination.ORDER,
                model.cart.products.map { it.product }
            )
        )
    }

    /**
     * openChat reads whatever model.cart holds when it runs.
     */
    override fun refresh() {
        loadCart()
        openChat()
    }

    private fun matchesStatus(productInCart: ProductInCart, type: CartListItem.ProductsSection.Status): Boolean {
        // Covers all four statuses, so adding a status needs a branch here.
        return when (type) {
            CartListItem.ProductsSection.Status.PENDING -> productInCart.isPending()
            CartListItem.ProductsSection.Status.TAKEN -> productInCart.isTaken()
            CartListItem.ProductsSection.Status.REPLACED -> productInCart.isReplaced()
            CartListItem.ProductsSection.Status.NOT_INCLUDE -> productInCart.isNotIncluded()
        }
    }

    /**
     * Reached only from the taken slot of updateItems when no product is taken. The block passed
     * to runIf adds a TAKEN header with counts 1 and 1, followed by a Bags row.
     */
    private fun addBagsIfNeeded() {
        model.cart.hasBags() runIf {
            model.items.add(CartListItem.ProductsSection(CartListItem.ProductsSection.Status.TAKEN, 1, 1))
            model.items.add(CartListItem.Bags(model.cart))
        }
    }

    fun stopTimer() {
        // Cancels whichever Timer onStart assigned last.
        timer.cancel()
    }
}
