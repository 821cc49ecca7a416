/*
 * Creates list rows for picker items. Depending on the view type, it builds either an address row,
 * which is wired to the item callback, or an info row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import java.util.ArrayList

internal class PickerAdapter(
    override val list: MutableList<PickerItem> = ArrayList(),
    private val callback: PickerItemCallback
) : ItemAdapter<PickerItem>(list), ListUpdater<PickerItem> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PickerItem> {
        // viewType is used as an index into PickerItem.Type.values(), so it must be a valid
        // ordinal. An out-of-range value throws an ArrayIndexOutOfBoundsException.
        return when (PickerItem.Type.values()[viewType]) {
            PickerItem.Type.ADDRESS -> {
                val binding = ItemAddressPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Only address rows receive the callback.
                AddressViewHolder(binding, callback)
            }
            PickerItem.Type.INFO -> {
                val binding = ItemPickerInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ElementViewHolder(binding)
            }

        }
    }
}
