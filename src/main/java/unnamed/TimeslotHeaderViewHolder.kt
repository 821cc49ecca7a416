package unnamed

import unnamed.TimeslotListItem.HeaderWrapper

/** A day's header in the timeslot list: the day's date. */
internal class TimeslotHeaderViewHolder(private val binding: ItemTimeslotHeaderBinding) :
    BaseViewHolder<HeaderWrapper>(binding.root) {

    override fun bind(element: HeaderWrapper) {
        binding.dateText.text = DateFormatHelper.formatFullDate(context, element.timeslot.startDateTime)
    }
}
