/*
 * A RecyclerView adapter that shows products in a cart as images with a status badge. It reads the
 * exposed mutable list directly for item count and binding, and this file never calls any notify
 * method itself. Each holder loads the product's small picture, using a fallback drawable, and
 * then styles the badge from the product's status.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.domain.model.ProductInCart
import com.rennevio.chat.ui.R

class CartProductAdapter(
    override val list: MutableList<ProductInCart> = mutableListOf()
) : RecyclerView.Adapter<CartProductAdapter.ProductViewHolder>(), ListUpdater<ProductInCart> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return ProductViewHolder(CartProductBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Every status branch sets the same four things: picture alpha, badge icon, badge tint and
     * badge background. Because of this, a recycled holder never keeps styling from the product it
     * showed before.
     */
    class ProductViewHolder(private val binding: CartProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(productInCart: ProductInCart) {
            binding.pictureImage.loadImage(
                productInCart.product.smallPicture,
                R.drawable.ic_fruits_and_vegetables
            )
            updateStatus(productInCart)
        }

        /**
         * This can be called without reloading the image to restyle a holder after a status
         * change. For example, going from PENDING to TAKEN raises alpha from 0.4 to 1 and swaps
         * the grey pending icon for a white taken icon.
         */
        fun updateStatus(productInCart: ProductInCart) {
            when (productInCart.status) {
                // Taken is the only status that uses the highlighted status background; the other
                // three use the plain product background.
                ProductInCart.ProductInCartStatus.TAKEN -> {
                    binding.pictureImage.alpha = 1f
                    binding.statusIndicatorImage.setImageDrawable(
                        getDrawable(R.drawable.ic_cart_product_taken)
                    )
                    binding.statusIndicatorImage.drawable.tint(
                        getColor(R.color.white)
                    )
                    binding.statusBackground.background =
                        getDrawable(R.drawable.product_status_background)
                }
                ProductInCart.ProductInCartStatus.REPLACED -> {
                    binding.pictureImage.alpha = 1f
                    binding.statusIndicatorImage.setImageDrawable(
                        getDrawable(R.drawable.ic_cart_product_replaced)
                    )
                    binding.statusIndicatorImage.drawable.tint(
                        getColor(R.color.warning)
                    )
                    binding.statusBackground.background = getDrawable(R.drawable.product_background)
                }
                // Untaken and pending products are dimmed to 40% opacity to set them apart from
                // products that are taken or replaced.
                ProductInCart.ProductInCartStatus.UNTAKEN -> {
                    binding.pictureImage.alpha = .4f
                    binding.statusIndicatorImage.setImageDrawable(
                        getDrawable(R.drawable.ic_cart_product_untaken)
                    )
                    binding.statusIndicatorImage.drawable.tint(
                        getColor(R.color.error)
                    )
                    binding.statusBackground.background = getDrawable(R.drawable.product_background)
                }
                ProductInCart.ProductInCartStatus.PENDING -> {
                    binding.pictureImage.alpha = .4f
                    binding.statusIndicatorImage.setImageDrawable(
                        getDrawable(R.drawable.ic_cart_product_pending)
                    )
                    binding.statusIndicatorImage.drawable.tint(
                        getColor(R.color.greyscale75)
                    )
                    binding.statusBackground.background = getDrawable(R.drawable.product_background)
                }
            }
        }
    }
}
