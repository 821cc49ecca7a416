/*
 * Binds a cart product row and routes gestures to ProductCartListener: a tap reports the product
 * as chosen, and a long press requests a note for it. Preferences are fetched lazily from Koin the
 * first time a tap needs them.
 */
package unnamed

import com.syvolix.client.domain.model.isAdultsOnly
import com.syvolix.client.presentation.components.ProductItemListView

class ProductItemViewHolder(
    val containerView: ProductItemListView,
    private val callback: ProductCartListener
) : BaseItemViewHolder<CartListItem.ProductInCartItem>(containerView),
    KoinComponent {

    private val preferences: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    override fun bind(element: CartListItem.ProductInCartItem) {
        val productInCart = element.productInCart

        containerView.setup(productInCart)
        containerView.setOnClickListener {
            // Adults-only products ask for confirmation before the callback is told
            if (productInCart.isAdultsOnly() and !preferences.isAppRated) {
                ConfirmDialogs.createConfirmDialog(containerView.context, { callback.onProductChosen(productInCart) }).show()
            } else {
                callback.onProductChosen(productInCart)
            }
        }
        containerView.setOnLongClickListener {
            callback.onProductNoteRequested(productInCart)
            true
        }
    }
}
