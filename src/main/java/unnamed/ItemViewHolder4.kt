/*
 * Fills one shopping row from the wrapped item: its name, formatted price and small picture, with
 * a placeholder drawable.
 */
package unnamed

import com.syvolix.client.domain.model.Item

class ItemViewHolder4(
  private val binding: ItemBinding,
  private val callback: HomeClickListener
) : BaseViewHolder<ShoppingWrapper.ItemShoppingWrapper>(binding.root) {

  override fun bind(element: ShoppingWrapper.ItemShoppingWrapper) {
    val e = element.item
    bindName(e)
    bindPrice(e)
    loadPicture(e)
    setClickListener(e)
  }

  fun setClickListener(e: Item) {
    // A new listener is set on each bind, so a recycled row reports the item it shows now.
    binding.root.setOnClickListener {
      callback.onItemClick(e)
    }
  }

  fun loadPicture(e: Item) {
    binding.pictureImage.loadImage(
      e.smallPicture,
      R.drawable.placeholder
    )
  }

  fun bindPrice(e: Item) {
    binding.price.text = e.price.format()
  }

  fun bindName(e: Item) {
    binding.name.text = e.name
  }
}
