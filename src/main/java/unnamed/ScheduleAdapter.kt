/*
 * Adapter for a timeslot schedule that creates one view holder per item type by inflating that
 * type's binding. Only the timeslot and next-day holders receive the listener.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
@Suppress("UNCHECKED_CAST")
internal class ScheduleAdapter(
    override val list: MutableList<TimeslotListItem> = mutableListOf(),
    private val callback: TimeslotListener
) : ItemAdapter<TimeslotListItem>(list), ListUpdater<TimeslotListItem> {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemViewHolder<TimeslotListItem> {
        // viewType is used as an index into ItemType.values(), so it must be an ItemType ordinal;
        // any other value throws ArrayIndexOutOfBoundsException. The unchecked cast widens each
        // typed holder to the shared item type.
        return when (TimeslotListItem.ItemType.values()[viewType]) {
            TimeslotListItem.ItemType.HEADER -> TimeslotHeaderViewHolder(viewBinding(parent, ItemTimeslotHeaderBinding::inflate))
            TimeslotListItem.ItemType.TIMESLOT -> TimeslotViewHolder(viewBinding(parent, ItemTimeslotBinding::inflate), callback)
            TimeslotListItem.ItemType.INFO -> NotificationViewHolder(viewBinding(parent, ItemTimeslotInfoBinding::inflate))
            TimeslotListItem.ItemType.NEXT_DAY -> NextDayViewHolder(viewBinding(parent, ItemTimeslotNextDayBinding::inflate), callback)
        } as BaseItemViewHolder<TimeslotListItem>
    }
}
