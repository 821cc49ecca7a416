/*
 * Builds view holders for a list of incident items, either a header row or an incident row. The
 * same mutable list is handed to the base adapter and exposed as list for the updater, so changes
 * to one are seen by both.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

internal class IncidentListAdapter(
    private val items: MutableList<IncidentListItem> = mutableListOf(),
    private val callback: IncidentListener
) : ItemAdapter<IncidentListItem>(items), ListUpdater<IncidentListItem> {

    override val list: MutableList<IncidentListItem> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<IncidentListItem> {
        // viewType is read as an ItemKind ordinal, so 0 maps to the first kind, and an index past
        // the last kind throws.
        val type = IncidentListItem.ItemKind.values()[viewType]
        return when (type) {
            IncidentListItem.ItemKind.HEADER_INCIDENT -> {
                val binding = ItemIncidentHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                IncidentHeaderViewHolder(binding) as BaseItemViewHolder<IncidentListItem>
            }
            IncidentListItem.ItemKind.INCIDENT -> {
                val binding = ItemIncidentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Only incident rows get the callback; header rows have no listener.
                IncidentViewHolder(binding, callback) as BaseItemViewHolder<IncidentListItem>
            }
        }
    }

}
