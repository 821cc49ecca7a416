/*
 * Binds the list row that leads to the next day. It shows that day's start date, formatted and
 * upper-cased for the default locale. Tapping the card passes the slot to the listener's
 * onDeselect.
 */
package unnamed

import java.util.Locale
import unnamed.TimeslotListItem.NextDayWrapper

internal class NextDayViewHolder(
    private val binding: ItemTimeslotNextDayBinding,
    private val callback: TimeslotListener
) : BaseViewHolder<NextDayWrapper>(binding.root) {

    override fun bind(element: NextDayWrapper) {
        val timeslot = element.timeslot

        binding.dateText.text =
            context.getString(
                R.string.label_next_day,
                DateFormatHelper.formatDate(context, timeslot.startDateTime)
            ).uppercase(Locale.getDefault())

        binding.card.setOnClickListener {
            callback.onDeselect(timeslot)
        }
    }
}
