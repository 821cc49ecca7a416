/*
 * Binds a cashback banner row: the image comes from the wrapped category, while the title,
 * progress bar and click handling come from that category's promotion.
 */
package unnamed

import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Promotion

class PromotionViewHolder(
    private val binding: ItemShoppingCashbackBannerBinding,
    private val callback: HomeClickListener
) : BaseViewHolder<ShoppingWrapper.CashbackBannerShoppingWrapper>(binding.root) {

    override fun bind(element: ShoppingWrapper.CashbackBannerShoppingWrapper) {
        val promotion = element.category.promotion
        bindImage(element.category)
        bindTitle(promotion)
        bindProgress(promotion)
        setOnClick(promotion)
    }

    fun bindImage(category: Category) {
        binding.offerImage.loadImage(category.picture)
    }

    fun bindTitle(promotion: Promotion) {
        binding.offerTitle.setText(promotion.title)
    }

    fun bindProgress(promotion: Promotion) {
        // The percentage is passed through toInt, so any fractional part is dropped before it
        // reaches the progress bar.
        binding.offerProgress.setProgress(promotion.percentage.toInt())
    }

    fun setOnClick(promotion: Promotion) {
        // Only the title is clickable, not the image or progress bar.
        binding.offerTitle.setOnClickListener { callback.onPromotionClick(promotion) }
    }
}
