/*
 * Rows for an incident list, either a date header or an incident, each taking its ItemKind ordinal
 * as its type.
 */
package unnamed

import com.syvolix.client.domain.model.Incident

sealed class IncidentListItem(override val type: Int) : Typed {

    /**
     * Type values come from declaration order, so reordering these entries changes them.
     */
    enum class ItemKind {
        HEADER_INCIDENT,
        INCIDENT
    }

    data class HeaderIncidentsWrapper(
        val date: ZonedTimestamp,
    ) : IncidentListItem(ItemKind.HEADER_INCIDENT.ordinal)

    data class IncidentWrapper(
        val incident: Incident,
    ) : IncidentListItem(ItemKind.INCIDENT.ordinal)

}
