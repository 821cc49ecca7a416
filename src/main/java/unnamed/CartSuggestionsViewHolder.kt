/*
 * Binds a cart-suggestions element to a view: an info text built from the cart's maxUserChanges, a
 * horizontal list of suggested items, and an action button. bind runs bindCartInfo, bindRecycler
 * and bindButton in that order. The list adapter is created once per holder and reused on every
 * later bind. Item clicks go back to callback through CartSuggestionListener. The button label
 * depends on an injected experiment setting.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.SuggestionsInfo
import com.syvolix.client.domain.model.isMagicCartActive

class CartSuggestionsViewHolder(
    private val binding: ItemMagicCartAvailableBinding,
    internal val callback: CartActions
) : BaseViewHolder<CartSuggestionsElement>(binding.root), KoinComponent {
    private val experiments: AppSettings by inject()

    /**
     * Lazy, so one adapter serves every bind of this holder.
     */
    private val suggestionsAdapter: CartItemAdapter by lazy {
        CartItemAdapter(
            source = NavigationDestination.SUGGESTION,
            callback = CartSuggestionListener(this)
        )
    }

    override fun bind(data: CartSuggestionsElement) {
        val cart = data.cart
        val suggestions = data.suggestions

        bindCartInfo(cart)
        bindRecycler(cart, suggestions)
        bindButton()
    }

    private fun bindCartInfo(cart: Cart) {
        binding.tvInfo.text = getString(R.string.mc_you_can_add_x_items_directly).format(cart.maxUserChanges)
    }

    private fun bindButton() {
        binding.btnAction.apply {
            // The label is replaced only when this check is true; the click always goes to
            // onCheckoutClicked.
            if (experiments.currentExperiments.isMagicCartActive()) {
                setText(getString(R.string.mc_send_to_WhatsApp))
            }
            setOnClickListener {
                callback.onCheckoutClicked()
            }
        }
    }

    private fun bindRecycler(
        cart: Cart,
        suggestions: SuggestionsInfo
    ) = binding.rvSuggestions.run {
        val horizontalLayoutManager = createHorizontalLayoutManager(context)
        layoutManager = horizontalLayoutManager
        itemAnimator = CartItemAnimator()
        // A recycled holder drops the listener of its earlier bind before adding this one.
        clearOnScrollListeners()
        addOnScrollListener(ItemScrollListener())
        setHasFixedSize(true)
        adapter = suggestionsAdapter

        // Posted so the update runs after the layout manager and adapter set above are attached;
        // every item is paired with the same cart, so three suggestions give three (cart, item)
        // pairs.
        post {
            suggestionsAdapter.apply {
                val pairs = suggestions.items.map { cart to it }
                update(pairs)
            }
        }
    }

}
