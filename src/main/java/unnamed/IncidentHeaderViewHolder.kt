package unnamed

/** The day heading a group of incidents. */
internal class IncidentHeaderViewHolder(private val binding: ItemIncidentHeaderBinding) :
    BaseViewHolder<IncidentListItem.HeaderIncidentsWrapper>(binding.root) {

    override fun bind(element: IncidentListItem.HeaderIncidentsWrapper) {
        binding.dateText.text = DateFormatHelper.formatDate(element.date)
    }
}
