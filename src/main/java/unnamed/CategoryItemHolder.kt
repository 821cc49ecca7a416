/*
 * Binds a category header row: it shows the category name and forwards clicks on its container to
 * the home listener as a category click.
 */
package unnamed

import com.syvolix.client.domain.model.Category

class CategoryItemHolder(private val binding: ItemShoppingHeaderViewMoreBinding,
                         private val listener: HomeClickListener) : BaseItemViewHolder<ShoppingWrapper.HeaderShoppingWrapper>(binding.root)  {

    override fun bind(element: ShoppingWrapper.HeaderShoppingWrapper) {
        val category = element.category
        bindName(category)
        bindActions(category)
    }

    private fun bindActions(category: Category) {
        // The listener sits on the container, so a tap anywhere in the header reports the
        // category.
        binding.container.setOnClickListener {
        onItemClick(category)
    }
    }

    private fun bindName(category: Category) {
        binding.nameView.setText(category.name)
    }

    private fun onItemClick(category: Category) {
        listener.onCategoryClick(category)
    }
}
