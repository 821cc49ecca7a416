/*
 * Binds a header-section shopping item by showing its title and making the whole row pass the
 * element's action to the click callback when tapped.
 */
package unnamed

import unnamed.ShoppingWrapper.HeaderSectionShoppingWrapper

class ActionViewHolder(
    private val binding: ItemShoppingHeaderSectionBinding,
    private val callback: HomeClickListener,
) : BaseViewHolder<HeaderSectionShoppingWrapper>(binding.root) {

    companion object {
        private fun ActionViewHolder.onActionClick(action: ExploreAction) {
            callback.onAction(action)
        }
    }

    override fun bind(element: HeaderSectionShoppingWrapper) {
        setTitle(element.title)
        bindAction(element.action)
    }

    private fun bindAction(action: ExploreAction) {
        // Each bind replaces the root's click listener, so a recycled holder fires only the latest
        // element's action.
        binding.root.setOnClickListener { onActionClick(action) }
    }

    private fun setTitle(title: String) {
        binding.first.text = title
    }
}
