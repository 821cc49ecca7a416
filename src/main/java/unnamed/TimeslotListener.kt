/*
 * Contract for reacting when a timeslot is selected or deselected.
 */
package unnamed

import com.syvolix.client.domain.model.Timeslot

interface TimeslotListener {

    fun onSelect(timeslot: Timeslot)

    fun onDeselect(timeslot: Timeslot)
}
