/*
 * Binds a cashback header row. The wrapped category supplies the icon and the click target, and
 * its promotion supplies the title and the progress bar value.
 */
package unnamed

import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Promotion

class CategoryViewHolder(
  val binding: ItemShoppingHeaderCashbackBinding,
  val callback: HomeClickListener
) : BaseViewHolder<ShoppingWrapper.HeaderCashbackShoppingWrapper>(binding.root) {

  override fun bind(element: ShoppingWrapper.HeaderCashbackShoppingWrapper) {
    val category = element.category
    val promotion = category.promotion
    bindIcon(category)
    bindTitle(promotion)
    bindProgress(promotion)
    bindClick(category)
  }

  fun bindClick(category: Category) {
    // The listener is replaced on each bind, so a recycled view reports only the category it
    // currently shows.
    binding.container.setOnClickListener {
      callback.onCategoryClick(category)
    }
  }

  fun bindIcon(category: Category) {
    val image = binding.categoryIcon
    val context = image.context
    image.loadImage(category.categoryIconUrl(context))
    // The image load is always requested, but the view stays visible only when the category's icon
    // string is non-empty.
    image.setVisible(category.icon.isNotEmpty())
  }

  fun bindTitle(promotion: Promotion) {
    binding.title.text = promotion.title
  }

  fun bindProgress(promotion: Promotion) {
    binding.progressBar.progress = promotion.percentage.toInt()
  }
}
