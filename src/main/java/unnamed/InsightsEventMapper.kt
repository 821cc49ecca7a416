/*
 * Converts in both directions between Algolia InsightsEvent subtypes and the builder-based
 * InsightsEventModel. toInsightsEvent switches on the model's event type to build a Click, View or
 * Conversion, and only Click carries positions. toEventModel does the reverse, filling a builder
 * with the type, the shared fields and the resources. Filters are converted one element at a time
 * through FilterConverter in each direction, and object IDs are copied as they are.
 */
package unnamed

import com.algolia.search.model.insights.InsightsEvent

internal object InsightsEventMapper {

    fun toInsightsEvent(input: InsightsEventModel): InsightsEvent {
        // The when covers all three EventType values with no else, so a new type will not compile
        // until it gets its own branch here.
        return when (input.eventType()) {
            InsightsEventModel.EventType.Click -> input.toClickEvent()
            InsightsEventModel.EventType.View -> input.toViewEvent()
            InsightsEventModel.EventType.Conversion -> input.toConversionEvent()
        }
    }

    fun toEventModel(input: InsightsEvent): InsightsEventModel {
        return InsightsEventModel.Builder()
            .apply {
                applyEventType(input)
                eventName(input.eventName)
                indexName(input.indexName)
                timestamp(input.timestamp)
                queryID(input.queryID)
                userToken(input.userToken)
                applyResources(input)
            }
            .build()
    }

    private fun InsightsEventModel.toClickEvent(): InsightsEvent.Click {
        return InsightsEvent.Click(
            eventName(),
            indexName(),
            userToken(),
            timestamp(),
            queryID(),
            toResources(),
            positions()
        )
    }

    private fun InsightsEventModel.toViewEvent(): InsightsEvent.View {
        return InsightsEvent.View(
            eventName(),
            indexName(),
            userToken(),
            timestamp(),
            queryID(),
            toResources()
        )
    }

    private fun InsightsEventModel.toConversionEvent(): InsightsEvent.Conversion {
        return InsightsEvent.Conversion(
            eventName(),
            indexName(),
            userToken(),
            timestamp(),
            queryID(),
            toResources()
        )
    }

    /**
     * Object IDs win over filters. A model with objectIDs [a, b] and filters both set yields
     * ObjectIDs([a, b]), and one with neither set yields null resources.
     */
    private fun InsightsEventModel.toResources(): InsightsEvent.Resources? {
        return when {
            objectIDs() != null -> {
                val objectIDs = objectIDs()
                InsightsEvent.Resources.ObjectIDs(objectIDs)
            }
            filters() != null -> {
                val insightsFilters = filters()
                // Each model filter becomes an Algolia facet filter, in the same order.
                val algoliaDefaultFilters = insightsFilters.map { FilterConverter.toFacet(it) }
                InsightsEvent.Resources.Filters(algoliaDefaultFilters)
            }
            else -> null
        }
    }

    /**
     * Positions are copied only for Click, the one subtype whose constructor in toClickEvent takes
     * them.
     */
    private fun InsightsEventModel.Builder.applyEventType(input: InsightsEvent) {
        when (input) {
            is InsightsEvent.View -> eventType(InsightsEventModel.EventType.View)
            is InsightsEvent.Conversion -> eventType(InsightsEventModel.EventType.Conversion)
            is InsightsEvent.Click -> {
                eventType(InsightsEventModel.EventType.Click)
                positions(input.positions)
            }
        }
    }

    private fun InsightsEventModel.Builder.applyResources(input: InsightsEvent) {
        // Null resources leave both objectIDs and filters unset on the builder, which toResources
        // maps back to null.
        when (val resources = input.resources) {
            is InsightsEvent.Resources.ObjectIDs -> objectIDs(resources.objectIDs)
            is InsightsEvent.Resources.Filters -> {
                val insightsFilters = resources.filters.map { FilterConverter.toInsightsFilter(it) }
                filters(insightsFilters)
            }
            null -> Unit
        }
    }
}
