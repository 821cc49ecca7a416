/*
 * Lists a cart's products so the user can report incidents on them, then opens an incident summary
 * for the newly marked products. onCreate binds the presenter to a CartViewState built from the
 * intent's cart, sets up the views, and only then starts the presenter. The presenter reports back
 * through showItems, handleState and renderState, and its current state is read through cartState.
 * A product edited on another screen comes back under request code 3001 and replaces the old entry
 * in the presenter.
 */
package com.syvolix.client.presentation.ui.history.incidents

import android.content.Intent
import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import unnamed.AnalyticsEvent
import unnamed.CartListAdapter
import unnamed.CartListItem
import unnamed.CartPresenter2
import unnamed.CartViewState
import unnamed.HeaderItemDecoration
import unnamed.IncidentsProductsIntent
import unnamed.ListItemAnimator
import unnamed.ListScreenBinding
import unnamed.LoadState
import unnamed.Money
import unnamed.PriceFactory
import com.syvolix.client.presentation.ui.history.lastcart.ProductActionListener
import unnamed.ScreenRoute
import unnamed.getAccentText
import unnamed.getColorCompat
import unnamed.getStringResource
import unnamed.highlightText
import unnamed.runIf
import unnamed.showPrimary
import unnamed.showSecondary

class IncidentsProductsActivity : BaseActivity(), CartPresenter2.CartView {

    /**
     * Inflating also sets the content view, so the layout is attached when binding is first read,
     * which in onCreate is setupToolbar.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ListScreenBinding.inflate(this.layoutInflater).apply {
            setContentView(root)
        }
    }

    private val presenter: CartPresenter2 by inject()

    private val args by lazy {
        IncidentsProductsIntent.fromIntent(this.intent)
    }

    private val adapter by lazy {
        CartListAdapter(
            listener = object : ProductActionListener {
                override fun onProductAction(productInCart: ProductInCart, actionTriggered: Boolean) {
                    // Taps on products that this check rejects are ignored.
                    if (isProductAvailableForIncident(productInCart)) {
                        router.openProductIncidences(args.cart, productInCart)
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding must come before start, and before anything reads cartState, since both depend
        // on the presenter holding this state.
        presenter.bind(CartViewState(args.cart), this)

        setupToolbar()
        setupList()
        setupActions()
        setupTitle()

        presenter.start()
    }

    private fun setupTitle() {
        val color = getColorCompat(R.color.colorPrimary)
        val accentText = getAccentText(R.string.buy_incidents_list_title)

        binding.titleText.text = highlightText(getStringResource(R.string.buy_incidents_list_title), this, accentText, color)
    }

    /**
     * Drops from the original cart every product of a rejected or resolved incident that contains
     * this product. The result is true only if the product is still in the cart. For example, a
     * product in a resolved incident gives false, and a cart product in no such incident gives
     * true. Matching uses ProductInCart equality, not uuid.
     */
    private fun isProductAvailableForIncident(productInCart: ProductInCart): Boolean {
        val withIncidents = args.incidents.filter { it.isRejected() or it.isResolved() }.filter {
            it.products.contains(productInCart)
        }

        val productsWithIncidents = withIncidents.flatMap { it.products }
        val actualCartItems = args.cart.products

        val filteredCart = actualCartItems.filterNot { productsWithIncidents.contains(it) }

        return filteredCart.contains(productInCart)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including a return from another screen.
        openScreen(
            ScreenRoute.ProductIncidence(
                args.cart,
                args.source
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a result that is not OK, goes to the base class.
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            handleProductResult(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleProductResult(data: Intent?) {
        // A null intent or a missing extra becomes an empty string, which runIf skips.
        val raw = data?.getStringExtra("EXTRA_PRODUCT_IN_CART") ?: ""
        runIf(raw.isNotEmpty()) {
            val productInCart = Serializer.parse(raw, ProductInCart::class.java)

            presenter.replaceProduct(productInCart)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupList() {
        binding.recyclerView.run {
            layoutManager = VerticalLayoutManager(this.context)
            itemAnimator = ListItemAnimator()
            setHasFixedSize(false)
            adapter = this@IncidentsProductsActivity.adapter

            // The bounds check makes positions outside the list, such as -1, count as non-headers
            // instead of indexing out of range.
            val headerPredicate: (Int) -> Boolean = {
                it >= 0 && it < this@IncidentsProductsActivity.adapter.itemCount &&
                    this@IncidentsProductsActivity.adapter.list[it].type == CartListItem.ItemType.HEADER_TYPE.ordinal
            }

            addItemDecoration(HeaderItemDecoration(this, headerPredicate))
        }
    }

    private fun setupActions() {
        // The button stays off until an IncidentsChanged effect turns it on.
        binding.secondaryButton.isEnabled = false
        binding.secondaryButton.setOnActionClickListener {

            val cart = buildCartWithIncidents()

            router.openIncidentSummary(args.incident, cart, totalPrice)
        }
        binding.primaryButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Starts from the presenter's current products. A product whose uuid matches a valid new
     * incident takes that incident's ids, note, quantity and pictures. Any other product that has
     * incidents, including ones already reported, gets an empty ProductIncidents. The returned
     * cart therefore carries only valid new incidents. The new-incident list is rebuilt for each
     * product.
     */
    private fun buildCartWithIncidents(): Cart {
        val products = cartState.cart.products.toMutableList()

        products.forEachIndexed { index, productInCart ->
            val cartItem = getNewProductsWithIncidents().firstOrNull {
                it.product.uuid == productInCart.uuid
            }

            if (cartItem?.isValid() == true) {
                products[index] = productInCart.copy(
                    _incidents = ProductInCart.ProductIncidents(
                        incidentIds = cartItem.incidents.incidentIds,
                        note = cartItem.incidents.note,
                        quantity = cartItem.incidents.quantity,
                        pictures = cartItem.incidents.pictures
                    )
                )
            } else if (productInCart.hasIncidents) {
                products[index] = productInCart.copy(
                    _incidents = ProductInCart.ProductIncidents()
                )
            }
        }

        return cartState.cart.copy(products = products)
    }

    override fun showItems(type: CartPresenter2.ProductListUpdate) {
        adapter.submitList(type.list, type.updateCurrentList)
    }

    override fun handleState(type: CartPresenter2.CartEffect) {
        when {
            // Records how many incidences were sent, then switches the state layout to its
            // secondary view.
            type is CartPresenter2.CartEffect.Count -> {
                screenNavigator.track(
                    AnalyticsEvent.SendProductIncidencesEvent(
                        count = type.count
                    )
                )

                binding.stateLayout.showSecondary()
            }

            type == CartPresenter2.CartEffect.Close -> {
                binding.stateLayout.showPrimary()
            }

            type is CartPresenter2.CartEffect.IncidentsChanged -> {
                // Requires both incidents and a non-zero total, so marking only products with a
                // zero total price leaves the button off.
                binding.secondaryButton.isEnabled = type.hasIncidents and PriceFactory.hasAmount(totalPrice)
            }
        }
    }

    override fun renderState(state: LoadState) {
        when (state) {
            // Every state except LOADING returns the button to idle.
            LoadState.LOADING -> binding.secondaryButton.showProgressState()
            else -> binding.secondaryButton.showIdleState()
        }
    }

    /**
     * Keeps product items in the current list that have incidents, minus any product already in
     * one of the incoming incidents. For example, if A and B are marked and A was already
     * reported, only B is returned. Matching uses equality.
     */
    private fun getNewProductsWithIncidents(): List<ProductInCart> {
        val oldIncidents = args.incidents.flatMap {
            it.products
        }

        val newIncidents = cartState.items
            .filterIsInstance<CartListItem.ProductItem>()
            .filter { it.productInCart.hasIncidents }
            .map { it.productInCart }

        return newIncidents.filter {
            oldIncidents.contains(it).not()
        }
    }

    private val cartState: CartViewState
        get() {
            return presenter.currentState()
        }

    /**
     * Sums each new product's incident quantity times its unit price, in the original cart's
     * currency. For example, 2 at 1.50 plus 1 at 3.00 gives 6.00. With no new products the sum is
     * zero.
     */
    private val totalPrice: Money
        get() {
            val price = getNewProductsWithIncidents().fold(BigDecimal.ZERO, { acc, productInCart ->
                val price = BigDecimal.valueOf(productInCart.incidents.quantity.toLong()).times(productInCart.product.price.amount)
                acc.plus(price)
            })

            return PriceFactory.create(price, args.cart.currency)
        }
}
