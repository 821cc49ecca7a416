/*
 * Wraps timeslots as typed list rows: a header, a timeslot, an info notification or a next-day
 * entry. Each subclass passes its ItemType ordinal as type, so reordering the enum changes those
 * values.
 */
package unnamed

import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.TimeslotInfo

internal sealed class TimeslotListItem(override val type: Int) : Typed {

    enum class ItemType {
        HEADER,
        TIMESLOT,
        INFO,
        NEXT_DAY
    }

    data class HeaderWrapper(val timeslot: Timeslot) : TimeslotListItem(ItemType.HEADER.ordinal)

    data class TimeslotWrapper(val timeslot: Timeslot) : TimeslotListItem(ItemType.TIMESLOT.ordinal)

    data class InfoWrapper(val timeslot: Timeslot, val notification: TimeslotInfo.Notification) :
        TimeslotListItem(ItemType.INFO.ordinal)

    data class NextDayWrapper(val timeslot: Timeslot) : TimeslotListItem(ItemType.NEXT_DAY.ordinal)
}
