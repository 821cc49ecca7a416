package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

internal class IncidentListAdapter(
    private val items: MutableList<IncidentItem> = mutableListOf(),
    private val callback: IncidentListener
) : ItemAdapter<IncidentItem>(items), ListUpdater<IncidentItem> {

    /**
     * Same list object as items, so changes made through the adapter show up here too.
     */
    override val list: List<IncidentItem> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<IncidentItem> {
        // viewType is used as an ItemKind ordinal; any other value throws
        // ArrayIndexOutOfBoundsException.
        val type = IncidentItem.ItemKind.values()[viewType]
        return when (type) {
            IncidentItem.ItemKind.HEADER_INCIDENT -> {
                val binding = ItemIncidentHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                IncidentHeaderViewHolder(binding)
            }
            IncidentItem.ItemKind.INCIDENT -> {
                val binding = ItemIncidentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Only incident rows get the callback; header rows take none.
                IncidentViewHolder(binding, callback)
            }
        }
    }

}
