package unnamed

/**
 * An address row of the picker: the full address, checked when it is the order's delivery address. A tap selects
 * it; its edit button offers editing and deletion.
 */
internal class AddressViewHolder(
    private val binding: ItemAddressPickerBinding,
    private val callback: PickerItemCallback
) : BaseViewHolder<PickerItem>(binding.root) {

    override fun bind(element: PickerItem) {
        val item = element as PickerItem.AddressItem
        binding.addressText.text = item.address.fullAddress
        binding.check.isChecked = item.selected
        binding.root.setOnClickListener { callback.onSelected(item.address) }
        binding.editButton.setOnClickListener { callback.onEdit(item.address) }
    }
}
