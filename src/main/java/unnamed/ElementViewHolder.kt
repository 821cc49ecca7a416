/*
 * Wraps the root of an ItemPickerInfoBinding as a picker list row; bind leaves the view unchanged
 * for every element.
 */
package unnamed

class ElementViewHolder(
    binding: ItemPickerInfoBinding,
) : BaseViewHolder<PickerItem>(binding.root) {

    override fun bind(element: PickerItem) {
        // Nothing to bind.
    }
}
