/*
 * Gson response whose JSON keys "schedule" and "notifications" map to timeslots and timeslotInfos,
 * each with a Kotlin default of an empty list.
 */
package unnamed

import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.TimeslotInfo
import com.google.gson.annotations.SerializedName

class ScheduleResponse(
    @SerializedName("schedule")
    val timeslots: List<Timeslot> = listOf(),
    @SerializedName("notifications")
    val timeslotInfos: List<TimeslotInfo> = listOf()
) : BaseRequest()
