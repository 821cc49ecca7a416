package unnamed

import com.algolia.search.model.Attribute
import com.algolia.search.model.filter.Filter

/**
 * Converts facet filters to and from the "attribute:value" text insights events store.
 */
object FilterConverter {
    fun toInsightsFilter(facet: Filter.Facet): String {
        val value = when (val v = facet.value) {
            is Filter.Facet.Value.String -> v.raw
            is Filter.Facet.Value.Number -> v.raw.toString()
            is Filter.Facet.Value.Boolean -> v.raw.toString()
        }
        return "${facet.attribute.raw}:$value"
    }

    /** The text up to the first ':' is the attribute; the rest is the value. */
    fun toFacet(filter: String): Filter.Facet =
        Filter.Facet(Attribute(filter.substringBefore(':')), filter.substringAfter(':'))
}

/** The settings of one index. */
typealias IndexSettings = com.algolia.search.model.settings.Settings
