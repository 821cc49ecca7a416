/*
 * Holds agent UI items; filteredItems lazily drops items with null or blank names.
 */
package unnamed

import java.io.Serializable

data class AgentsUi(val items: List<AgentUi> = emptyList()) : Serializable {
    val filteredItems by lazy {
        items.filterNot { it.name.isNullOrBlank() }
    }
}
