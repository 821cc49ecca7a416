package unnamed

import com.syvolix.client.domain.model.Address

/**
 * A row of the address picker: an address (selected when it is the order's delivery address) or the add-address
 * entry. [type] is the row's view type.
 */
sealed class PickerItem(val kind: Type) : Typed {
    override val type: Int get() = kind.ordinal

    enum class Type { ADDRESS, INFO }

    class AddressItem(val address: Address, val selected: Boolean) : PickerItem(Type.ADDRESS)

    object AddAddress : PickerItem(Type.INFO)
}

/** One row per address, in order, the one with [selectedId] selected. */
fun toAddressItems(addresses: List<Address>, selectedId: Int): List<PickerItem> =
    addresses.map { PickerItem.AddressItem(it, it.id == selectedId) }
