/*
 * Turns a QueryFilter tree into nested maps keyed by $-prefixed operators. Logical filters recurse
 * into each child. Field filters map their field name to a raw value or to an operator map.
 * Distinct and empty filters produce flat maps with no field name.
 */
package unnamed

import kotlin.to

fun QueryFilter.toMap(): Map<String, Any> {
    // The when has no else branch, so it compiles only while it covers every QueryFilter subtype,
    // and a new subtype needs a branch here. Example: an AndFilter holding an EqualsFilter with
    // fieldName a and value 1 and an ExistsFilter on b gives {"$and": [{"a": 1}, {"b": {"$exists":
    // true}}]}.
    return when (val filter = this) {
        is AndFilter -> mapOf("\$and" to filter.filters.map { it.toMap() })
        is OrFilter -> mapOf("\$or" to filter.filters.map { it.toMap() })
        is NorFilter -> mapOf("\$nor" to filter.filters.map { it.toMap() })
        is ExistsFilter -> mapOf(filter.fieldName to mapOf("\$exists" to true))
        is NotExistsFilter -> mapOf(filter.fieldName to mapOf("\$exists" to false))
        is EqualsFilter -> mapOf(filter.fieldName to filter.value)
        is NotEqualsFilter -> mapOf(filter.fieldName to mapOf("\$ne" to filter.value))
        is ContainsFilter -> mapOf(filter.fieldName to mapOf("\$contains" to filter.value))
        is GreaterThanFilter -> mapOf(filter.fieldName to mapOf("\$gt" to filter.value))
        is GreaterThanOrEqualsFilter -> mapOf(filter.fieldName to mapOf("\$gte" to filter.value))
        is LessThanFilter -> mapOf(filter.fieldName to mapOf("\$lt" to filter.value))
        is LessThanOrEqualsFilter -> mapOf(filter.fieldName to mapOf("\$lte" to filter.value))
        is InFilter -> mapOf(filter.fieldName to mapOf("\$in" to filter.value))
        is NotInFilter -> mapOf(filter.fieldName to mapOf("\$nin" to filter.value))
        is AutocompleteFilter -> mapOf(filter.fieldName to mapOf("\$autocomplete" to filter.value))
        is DistinctFilter -> mapOf("distinct" to true, "members" to filter.members)
        is EmptyFilter -> mapOf()
    }
}
