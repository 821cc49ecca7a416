package unnamed

/**
 * A filter of a chat query, written to the server as a map by [toMap].
 */
sealed class QueryFilter

data class AndFilter(val filters: Set<QueryFilter>) : QueryFilter()
data class OrFilter(val filters: Set<QueryFilter>) : QueryFilter()
data class NorFilter(val filters: Set<QueryFilter>) : QueryFilter()
data class ExistsFilter(val fieldName: String) : QueryFilter()
data class NotExistsFilter(val fieldName: String) : QueryFilter()
data class EqualsFilter(val fieldName: String, val value: Any) : QueryFilter()
data class NotEqualsFilter(val fieldName: String, val value: Any) : QueryFilter()
data class ContainsFilter(val fieldName: String, val value: Any) : QueryFilter()
data class GreaterThanFilter(val fieldName: String, val value: Any) : QueryFilter()
data class GreaterThanOrEqualsFilter(val fieldName: String, val value: Any) : QueryFilter()
data class LessThanFilter(val fieldName: String, val value: Any) : QueryFilter()
data class LessThanOrEqualsFilter(val fieldName: String, val value: Any) : QueryFilter()
data class InFilter(val fieldName: String, val value: Set<Any>) : QueryFilter()
data class NotInFilter(val fieldName: String, val value: Set<Any>) : QueryFilter()
data class AutocompleteFilter(val fieldName: String, val value: String) : QueryFilter()
data class DistinctFilter(val members: Set<String>) : QueryFilter()
object EmptyFilter : QueryFilter()

/** Base of the filter objects built field by field. */
abstract class FilterObject

/** Base of the single-field comparison filters. */
abstract class Filter
