/*
 * Holds the root view of a FrameItemBinding for cart list items.
 */
package unnamed

class ItemViewHolder3(binding: FrameItemBinding) : BaseViewHolder<CartListItem>(binding.root) {

    override fun bind(element: CartListItem)
    {

    }
}
