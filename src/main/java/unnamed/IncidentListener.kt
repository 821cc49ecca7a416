/*
 * A callback interface through which an Incident is delivered to a listener.
 */
package unnamed

import com.syvolix.client.domain.model.Incident

interface IncidentListener {

    fun onIncident(incident: Incident)
}
