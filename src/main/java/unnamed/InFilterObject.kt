/*
 * A filter condition that pairs a field name with a set of accepted values.
 */
package unnamed

data class InFilterObject(val fieldName: String, val values: Set<Any?>) : FilterObject() {}
