package unnamed

import com.syvolix.client.domain.model.Address

/** What the address picker's rows report: an address tapped, or its edit button. */
interface PickerItemCallback {
    fun onSelected(address: Address)

    fun onEdit(address: Address)
}
