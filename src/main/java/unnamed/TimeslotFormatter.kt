/*
 * Builds a timeslot label from one string resource, filled in order with a date, the start time
 * and the finish time. The date always comes from startDateTime, so a slot that crosses midnight
 * shows only its start date. The functions differ only in which DateFormatHelper date style they
 * use.
 */
package unnamed

import android.content.Context

import com.syvolix.client.R
import com.syvolix.client.domain.model.Timeslot

object TimeslotFormatter {

  fun formatTimeslotShortDate(context: Context, timeslot: Timeslot): String {
    return context.getStringResource(R.string.home_delivery_details_timeslot_format).format(
      DateFormatHelper.formatShortDate(context, timeslot.startDateTime),
      timeslot.startDateTime.formatTime(),
      timeslot.finishDateTime.formatTime()
    )
  }

  /**
   * Same resource and time parts as the short form; only the date is written in full.
   */
  fun formatTimeslotFullDate(context: Context, timeslot: Timeslot): String {
    return context.getStringResource(R.string.home_delivery_details_timeslot_format).format(
      DateFormatHelper.formatFullDate(context, timeslot.startDateTime),
      timeslot.startDateTime.formatTime(),
      timeslot.finishDateTime.formatTime()
    )
  }

  /**
   * Takes the same resource and arguments as formatTimeslotFullDate, so it returns the same
   * string.
   */
  fun formatTimeslotFullDateAlt(context: Context, timeslot: Timeslot): String {
    return context.getStringResource(R.string.home_delivery_details_timeslot_format).format(
      DateFormatHelper.formatFullDate(context, timeslot.startDateTime),
      timeslot.startDateTime.formatTime(),
      timeslot.finishDateTime.formatTime()
    )
  }
}
