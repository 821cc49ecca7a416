/*
 * Filter variant that carries a field name and a comparison value.
 */
package unnamed

data class LessThanFilterObject(val fieldName: String, val value: Any) : Filter()
