/*
 * Holds a replaceable order with mutable lists of timeslots and timeslot infos; both lists start
 * empty and their references never change.
 */
package unnamed

import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.TimeslotInfo

class OrderTimeslotState(var order: Order,
                                  val timeslots: MutableList<Timeslot> = mutableListOf(),
                                  val timeslotInfos: MutableList<TimeslotInfo> = mutableListOf()) : BaseModel<String>()
