/*
 * Binds one incident row in a list. bind unpacks the wrapper and fills the code, the creation date
 * and time, the total item count and the status views, then wires the row click to the listener.
 * Each bind sets the views and the click listener again, so a recycled holder reports the incident
 * it was bound to last.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.syvolix.client.domain.model.Incident
import com.syvolix.client.domain.model.Incident.Status.PENDING
import com.syvolix.client.domain.model.Incident.Status.REJECTED
import com.syvolix.client.domain.model.Incident.Status.RESOLVED
import com.syvolix.client.domain.model.ProductInCart

internal class IncidentViewHolder(private val binding: ItemIncidentBinding, private val callback: IncidentListener) :
    BaseViewHolder<IncidentListItem.IncidentWrapper>(binding.root) {

    override fun bind(element: IncidentListItem.IncidentWrapper) {
        // Destructuring takes the wrapper's first component, which is the incident.
        val (incident) = element
        bindCode(incident.code)
        bindDate(incident.dateCreated)
        bindProducts(incident.products)
        bindStatus(incident.status)
        bindClick(incident)
    }

    private fun bindCode(code: String) {
        binding.codeText.text = code
    }

    private fun bindDate(datetime: ZonedTimestamp) {
        val date = DateFormatHelper.formatDate(datetime)
        val time = datetime.formatTime()
        // The format string receives the date as its first argument and the time as its second.
        binding.dateText.text = string(R.string.datetime_format).format(date, time)
    }

    private fun bindProducts(products: List<ProductInCart>) {
        binding.productsText.text = plural(
            resId = R.plurals.history_details_items_number,
            quantity = products.sumOf { it.incidents.quantity }
        )
    }

    private fun bindStatus(status: Incident.Status) {
        when (status) {
            PENDING -> applyStatusStyle(
                label = string(R.string.incident_status_pending),
                textColorRes = R.color.text_warning,
                iconRes = R.drawable.ic_incident_pending
            )

            RESOLVED -> applyStatusStyle(
                label = string(R.string.incident_status_resolved),
                textColorRes = R.color.text_success,
                iconRes = R.drawable.ic_incident_finish
            )

            REJECTED -> applyStatusStyle(
                label = string(R.string.incident_status_rejected),
                textColorRes = R.color.text_error,
                iconRes = R.drawable.ic_incident_rejected
            )

            else -> {}
        }
    }

    private fun applyStatusStyle(
        label: String,
        @ColorRes textColorRes: Int,
        @DrawableRes iconRes: Int
    ) = with(binding.statusText) {
        text = label
        setTextColor(color(textColorRes))
        // Puts the icon on the left and clears the other three sides, since 0 means no drawable.
        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    private fun bindClick(incident: Incident) {
        binding.root.setOnClickListener { callback.onIncident(incident) }
    }
}
