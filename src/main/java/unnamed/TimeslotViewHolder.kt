package unnamed

import unnamed.TimeslotListItem.TimeslotWrapper

/**
 * A timeslot row: its hours and delivery fee (free when none), checked when it is the order's. A tap on an
 * available slot that is not the order's selects it; a full slot is shown disabled and takes no tap.
 */
internal class TimeslotViewHolder(
    private val binding: ItemTimeslotBinding,
    private val callback: TimeslotListener
) : BaseViewHolder<TimeslotWrapper>(binding.root) {

    override fun bind(element: TimeslotWrapper) {
        val timeslot = element.timeslot
        binding.timeText.text = "${timeslot.startDateTime.formatTime()} - ${timeslot.finishDateTime.formatTime()}"
        binding.feeText.text = if (timeslot.deliveryFee.isPositive) timeslot.deliveryFee.formatted()
            else context.getString(R.string.timeslot_chip_free)
        binding.check.isChecked = timeslot.selected
        binding.root.isEnabled = timeslot.isAvailable
        binding.root.setOnClickListener { runIf(timeslot.isAvailable && !timeslot.selected) { callback.onSelect(timeslot) } }
    }
}
